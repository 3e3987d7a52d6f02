/*
 * Opens the set-items screen for the default circle collection at a given slot and drives its
 * tabs: apps (0), actions (1), contacts (2) and shortcuts (3). It also drives the next, previous
 * and ok buttons. Screen state is read from current_item, built from set_items_current with the
 * 1-based slot number and the item label. Each step is followed by waitFor on a visible result
 * rather than assuming a click applies at once. storedSlot reads Realm afresh so writes made by
 * the screen are seen.
 */
package org.obverix.edgescreenapps.setItems

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.ContactsContract
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.model.Collection
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.setItems.chooseAction.ChooseActionFragmentViewControll
import org.obverix.edgescreenapps.setItems.chooseApp.ChooseAppFragmentViewControll
import org.obverix.edgescreenapps.setItems.chooseContact.ChooseContactFragmentViewControll
import org.obverix.edgescreenapps.setItems.chooseShortcut.ChooseShortcutFragmentViewControll
import org.obverix.edgescreenapps.startedPrefs
import org.obverix.edgescreenapps.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SetItemsViewControllTest {
    private val app = RuntimeEnvironment.getApplication()
    private val circle = Utility.getIdCollectionDefault("circleFavorite_")

    /**
     * index is 0-based, and the screen shows it as index + 1, so open(2) shows slot 3.
     */
    private fun open(index: Int): SetItemsViewControll {
        startedPrefs()
        val intent = SetItemsViewControll.getIntent(app, 1, index, circle, null)
        return Robolectric.buildActivity(SetItemsViewControll::class.java, intent).setup().get()
    }

    private fun SetItemsViewControll.current() = findViewById<TextView>(R.id.current_item).text.toString()

    /**
     * Setting currentItem makes the ViewPager create that page's fragment. The function waits
     * until a fragment of type F is attached and returns the first one. reified lets `is F` be
     * checked at runtime.
     */
    private inline fun <reified F : Fragment> SetItemsViewControll.tab(position: Int): F {
        findViewById<ViewPager>(R.id.view_pager).currentItem = position
        waitFor { supportFragmentManager.fragments.any { it is F } }
        return supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /**
     * requireView throws before the fragment's view exists, so this is only called on a fragment
     * that tab() returned.
     */
    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.list_view)

    /**
     * Returns the circle's slot at index. It throws if the collection is missing or the index is
     * out of range.
     */
    private fun storedSlot(index: Int): org.obverix.edgescreenapps.model.Slot {
        val realm = Realm.getDefaultInstance()
        File(realm.path).setLastModified(0) // the next Realm reads the file again
        return Realm.getDefaultInstance().where(Collection::class.java).equalTo("collectionId", circle).findFirst()!!.slots[index]
    }

    @Test
    fun anAppPickedOnTheAppsTabIsStoredInTheSlotAndOkCloses() {
        val screen = open(2)
        // Before anything is picked, slot 3 shows an empty label.
        waitFor { screen.current() == app.getString(R.string.set_items_current, 3, "") }
        val apps = screen.tab<ChooseAppFragmentViewControll>(0).list()
        waitFor { apps.rows().isNotEmpty() }
        // The first app row's label is read before the click. It is then expected in the current
        // text and as the slot's stage1Item label.
        val label = apps.rows()[0].findViewById<TextView>(R.id.label).text.toString()
        apps.rows()[0].performClick()
        waitFor { screen.current() == app.getString(R.string.set_items_current, 3, label) }

        // After a pick the slot's type becomes item_.
        assertEquals("item_", storedSlot(2).type)
        assertEquals(label, storedSlot(2).stage1Item.label)
        screen.findViewById<android.view.View>(R.id.ok_button).performClick()
        waitFor { screen.isFinishing }
    }

    @Test
    fun nextAndPreviousWalkTheSlots() {
        val screen = open(7)
        waitFor { screen.current().startsWith(app.getString(R.string.set_items_current, 8, "")) }
        screen.findViewById<android.view.View>(R.id.next_button).performClick() // the last slot: it stays
        // previous moves to slot 7, and next returns to slot 8, each shown with an empty label.
        screen.findViewById<android.view.View>(R.id.previous_button).performClick()
        waitFor { screen.current() == app.getString(R.string.set_items_current, 7, "") }
        screen.findViewById<android.view.View>(R.id.next_button).performClick()
        waitFor { screen.current() == app.getString(R.string.set_items_current, 8, "") }
    }

    @Test
    fun searchNarrowsTheList() {
        val screen = open(0)
        val actions = screen.tab<ChooseActionFragmentViewControll>(1)
        waitFor { actions.list().rows().size > 1 }
        // The filter text VOL must leave exactly one row, the volume action.
        actions.requireView().findViewById<EditText>(R.id.search_box).setText("VOL")
        waitFor { actions.list().rows().size == 1 }
        assertEquals(app.getString(R.string.setting_shortcut_volume),
                actions.list().rows()[0].findViewById<TextView>(R.id.label).text.toString())
    }

    /**
     * Answers every query with one row, Ann and 555 0101. The values are placed by position, so
     * the projection must be non-null and list the name column before the number.
     */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
                MatrixCursor(projection).apply { addRow(arrayOf("Ann", "555 0101")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        /**
         * Only query returns data. insert and getType return null, and delete and update report 0
         * rows.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theContactsTabAsksForThePermissionThenListsTheContacts() {
        // Registered under ContactsContract.AUTHORITY so that contact queries resolve to this
        // provider.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val screen = open(0)
        screen.tab<ChooseContactFragmentViewControll>(2)
        // Opening the contacts tab must request READ_CONTACTS, so the test waits until a request
        // is recorded.
        waitFor { shadowOf(screen).lastRequestedPermission != null }
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The result is delivered by hand after the grant. The tab is then selected again and must
        // list Ann as its only row.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val contacts = screen.tab<ChooseContactFragmentViewControll>(2).list()
        waitFor { contacts.rows().size == 1 }
        assertEquals("Ann", contacts.rows()[0].findViewById<TextView>(R.id.label).text.toString())
    }

    @Test
    fun aShortcutMadeOnTheShortcutTabIsStoredInTheSlot() {
        // The ResolveInfo is registered for ACTION_CREATE_SHORTCUT, and the shortcuts tab must
        // list exactly this one row.
        val maker = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.maker"; name = "com.example.maker.Make"; applicationInfo = app.applicationInfo }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CREATE_SHORTCUT), maker)
        val screen = open(1)
        val shortcuts = screen.tab<ChooseShortcutFragmentViewControll>(3).list()
        waitFor { shortcuts.rows().size == 1 }
        shortcuts.rows()[0].performClick()
        // Tapping the row starts the maker's activity for a result. peek leaves it in place for
        // the next line to take.
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals("com.example.maker.Make", started.intent.component!!.className)

        // The result carries the standard shortcut extras: intent, name and a 4x4 icon. The slot
        // must then hold a shortcut_ item labelled Example whose stored intent text contains the
        // URL.
        val made = Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com")))
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Example")
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, made)
        // storedSlot is polled until the screen has written the slot as item_.
        waitFor { storedSlot(1).type == "item_" }
        val stored: Item = storedSlot(1).stage1Item
        assertEquals("shortcut_", stored.type)
        assertEquals("Example", stored.label)
        assertTrue(stored.intent.contains("https://example.com"))
    }
}
