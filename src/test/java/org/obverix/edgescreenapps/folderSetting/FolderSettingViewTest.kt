/*
 * Checks making a folder in a circle favourites slot and adding two apps to it. MainView opens the
 * circle setting screen. A long press on row 1 turns that slot into a folder, and a click opens
 * the folder screen. Apps picked in the add dialog must then appear in the Realm slot, in the
 * folder's list and in the slot's label, in the order added.
 */
package org.obverix.edgescreenapps.folderSetting

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingView
import org.obverix.edgescreenapps.click
import org.obverix.edgescreenapps.main.MainView
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.model.Slot
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A folder made in the circle favourites' setting screen, and apps added to it. */
@RunWith(RobolectricTestRunner::class)
class FolderSettingViewTest {
    private val realm = Realm.getDefaultInstance()
    /**
     * A getter, so each use reads the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun pick(index: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, index, 0) }
        looper.idle()
    }

    /**
     * A 1000 by 3000 layout is assumed tall enough for every row to be bound; a row without a
     * holder fails the !!.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun labels(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.label).text.toString() }

    @Test
    fun twoAppsAddedToAFolderShowInIt() {
        startedPrefs()
        // Two apps are stored first so that the add dialog lists them.
        realm.executeTransaction { r ->
            for (label in listOf("Alpha", "Beta")) r.copyToRealm(Item().apply { itemId = "app_$label"; type = "app_"; this.label = label })
        }
        val main = Robolectric.buildActivity(MainView::class.java).setup().get()
        main.findViewById<View>(R.id.circle_favorite).click()
        val circle = Robolectric.buildActivity(CircleFavoriteSettingView::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val slots = circle.findViewById<RecyclerView>(R.id.recycler_view)
        rows(slots)[1].performLongClick()
        // Index 3 in the long-press menu makes the slot a folder.
        pick(3) // make a folder
        rows(slots)[1].performClick()
        val folder = Robolectric.buildActivity(FolderSettingView::class.java, shadowOf(circle).nextStartedActivity).setup().get()

        folder.findViewById<View>(R.id.fab).click()
        pick(0) // apps
        val dialog = folder.supportFragmentManager.findFragmentByTag("addToFolder") as DialogFragment
        val apps = dialog.requireView().findViewById<RecyclerView>(R.id.list_view)
        for (label in listOf("Alpha", "Beta")) {
            // Each app is checked in turn by its row label, with posted work run between clicks.
            rows(apps).first { it.findViewById<TextView>(R.id.item_check_box_label).text == label }.performClick()
            looper.idle()
        }
        // Row 1 of the default circle favourites maps to slot id circleFavorite_default_1.
        val slot = realm.where(Slot::class.java).equalTo("slotId", "circleFavorite_default_1").findFirst()!!
        assertEquals(listOf("Alpha", "Beta"), slot.items.map { it.label })
        assertEquals(listOf("Alpha", "Beta"), labels(folder.findViewById(R.id.recycler_view)))
        // The slot's label is the folder string formatted with the count of 2 items.
        assertEquals(folder.getString(R.string.slot_folder, 2), labels(slots)[1])
    }
}
