/*
 * Opens the black list from the main screen, narrows it with a search, ticks an app and checks the
 * result: the app's package in the "excludeSet" slot, the row shown ticked, and the edge service
 * started.
 */
package org.obverix.edgescreenapps.blackListSetting

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.click
import org.obverix.edgescreenapps.edgeService.NewServiceView
import org.obverix.edgescreenapps.main.MainView
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.model.Slot
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The black list as the general page opens it. */
@RunWith(RobolectricTestRunner::class)
class BlackListSettingViewTest {

    /**
     * Measuring and laying out at 1000 by 2000 makes the list bind a holder for every position
     * that fits; a row beyond that height would have no holder and fail the !!.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun anAppTickedInTheBlackListIsInTheExcludeSetTheServiceReads() {
        startedPrefs()
        // Robolectric reports overlay drawing as allowed from here on.
        ShadowSettings.setCanDrawOverlays(true)
        val realm = Realm.getDefaultInstance()
        // Two app items whose labels differ in case from the query, with package names org.Alpha
        // and org.Beta.
        realm.executeTransaction { r ->
            for (label in listOf("Alpha", "Beta")) r.copyToRealm(Item().apply { itemId = "app_$label"; type = "app_"; this.label = label; packageName = "org.$label" })
        }
        val main = Robolectric.buildActivity(MainView::class.java).setup().get()
        main.findViewById<View>(R.id.black_list).click()
        // Runs the main looper so the dialog's fragment transaction completes before the dialog is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (main.supportFragmentManager.findFragmentByTag("blackListSetting") as DialogFragment).requireView()
        // The query "bet" keeps only "Beta", which shows that the match ignores case.
        dialog.findViewById<SearchView>(R.id.search_app_blacklist).setQuery("bet", false)
        val list = dialog.findViewById<RecyclerView>(R.id.add_favorite_list_view)
        assertEquals(listOf("Beta"), rows(list).map { it.findViewById<TextView>(R.id.item_check_box_label).text.toString() })
        rows(list)[0].performClick()
        // Lets posted work finish before the stored slot is read.
        shadowOf(Looper.getMainLooper()).idle()

        val excluded = realm.where(Slot::class.java).equalTo("slotId", "excludeSet").findFirst()!!.items
        assertEquals(listOf("org.Beta"), excluded.map { it.packageName })
        // Read after laying the list out again, from the rebound row.
        assertTrue(rows(list)[0].findViewById<CheckBox>(R.id.item_check_box).isChecked)
        assertEquals(NewServiceView::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
    }
}
