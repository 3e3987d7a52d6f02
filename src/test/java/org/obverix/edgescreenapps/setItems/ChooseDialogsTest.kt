/*
 * Shows each choose dialog in a bare FragmentActivity and picks a row by its label through
 * choose(). choose() gives the dialog a PublishProcessor as its second subject and collects what
 * it emits. It waits for the view and a matching row, clicks that row, then waits for both an
 * emission and the dialog to close. It returns the single item emitted, so a tap that emits twice
 * fails.
 */
package org.obverix.edgescreenapps.setItems

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.processors.PublishProcessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.base.BaseChooseItemDialogView
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.setItems.chooseAction.ChooseActionExpansionEdge
import org.obverix.edgescreenapps.setItems.chooseShortcutsSet.ChooseShortcutsSetDialogView
import org.obverix.edgescreenapps.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The choose dialogs as more settings opens them: each lists its items and hands on the one tapped. */
@RunWith(RobolectricTestRunner::class)
class ChooseDialogsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own host activity.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun choose(dialog: BaseChooseItemDialogView, label: String): Item {
        val chosen = PublishProcessor.create<Item>()
        val got = mutableListOf<Item>()
        // The subscription is made before the dialog gets the processor, because a
        // PublishProcessor does not replay earlier items.
        chosen.subscribe { got += it }
        dialog.setSubjects(null, chosen)
        dialog.show(host.supportFragmentManager, "choose")
        // A lambda rather than a value, since the dialog's view does not exist until show has been
        // processed.
        val list = { dialog.requireView().findViewById<RecyclerView>(R.id.list_view) }
        waitFor { dialog.view != null && list().rows().any { it.findViewById<TextView>(R.id.label).text == label } }
        list().rows().first { it.findViewById<TextView>(R.id.label).text == label }.performClick()
        // dialog.dialog becomes null once the DialogFragment has been dismissed.
        waitFor { got.isNotEmpty() && dialog.dialog == null }
        return got.single()
    }

    @Test
    fun theActionExpansionDialogHandsOnThePickedAction() {
        val item = choose(ChooseActionExpansionEdge(), app.getString(R.string.setting_shortcut_home))
        // In this dialog the home action comes out typed action_expansion_, not action_.
        assertEquals("action_expansion_" to Utility.ACTION_HOME, item.type to item.action)
    }

    @Test
    fun theShortcutsSetDialogHandsOnThePickedCollection() {
        // The row label is built with createCollectionLabel from the outer ring name and the
        // number 1. Picking it yields the default quickAction_ collection's id.
        val item = choose(ChooseShortcutsSetDialogView.newInstance("quickAction_"),
                Utility.createCollectionLabel(app.getString(R.string.main_outer_ring_setting), 1))
        assertEquals(Utility.getIdCollectionDefault("quickAction_"), item.collectionId)
    }
}
