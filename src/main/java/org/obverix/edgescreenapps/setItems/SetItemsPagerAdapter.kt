/*
 * Supplies the four tabs of the item picker, each a fragment for picking a different kind of item,
 * together with their titles. Every fragment receives the same two processors supplied by the
 * view, so a pick on any tab reaches one shared pair of streams.
 */
package org.obverix.edgescreenapps.setItems

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.setItems.chooseAction.ChooseActionFragmentViewControll
import org.obverix.edgescreenapps.setItems.chooseApp.ChooseAppFragmentViewControll
import org.obverix.edgescreenapps.setItems.chooseContact.ChooseContactFragmentViewControll
import org.obverix.edgescreenapps.setItems.chooseShortcut.ChooseShortcutFragmentViewControll

class SetItemsPagerAdapter(var context: Context, fm: FragmentManager,
                           var currentItemChangeSubject: BehaviorProcessor<Item>,
                           var setItemSubject: PublishProcessor<Item>) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        // Must stay in step with getItem and getPageTitle, since only positions 0 through 3 have
        // their own fragment and title.
        return 4
    }

    override fun getItem(position: Int): Fragment {

        // A position outside 0 to 3 falls back to a new app chooser instead of throwing.
        when (position) {
            0 -> {
                // The BehaviorProcessor replays its latest Item to each new subscriber, while the
                // PublishProcessor delivers only items emitted after subscription.
                return ChooseAppFragmentViewControll().apply { setSubjects(currentItemChangeSubject, setItemSubject) }
            }
            1 -> {
                return ChooseActionFragmentViewControll().apply { setSubjects(currentItemChangeSubject, setItemSubject) }
            }
            2 -> {
                return ChooseContactFragmentViewControll().apply { setSubjects(currentItemChangeSubject, setItemSubject) }
            }

            3 -> {
                return ChooseShortcutFragmentViewControll().apply { setSubjects(currentItemChangeSubject, setItemSubject) }
            }
            else -> return ChooseAppFragmentViewControll().apply { setSubjects(currentItemChangeSubject, setItemSubject) }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        when (position) {
            0 -> {
                return context.getString(R.string.choose_shortcut_apps_tab_title)
            }
            1 -> {
                return context.getString(R.string.choose_shortcut_actions_tab_title)
            }
            2 -> {
                return context.getString(R.string.contacts)
            }

            3 -> {
                return context.getString(R.string.shortcut)
            }
            else -> return ""
        }
    }
}
