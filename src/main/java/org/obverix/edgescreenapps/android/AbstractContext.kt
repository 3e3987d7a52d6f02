/*
 * Wraps either an Activity or a Fragment behind one type, so callers can get the host activity and
 * launch activities for a result without knowing which they hold. The companion's from overloads
 * pick the wrapper, and the choice matters because a fragment wrapper routes the result back
 * through the fragment rather than the activity.
 */
package org.obverix.edgescreenapps.android

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

sealed class AbstractContext {
    abstract val activity: Activity

    abstract fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
    )

    class FragmentContext(val fragment: Fragment) : AbstractContext() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        override val activity: Activity
            get() = fragment.requireActivity()

        override fun startActivityForResult(
            intent: Intent,
            requestCode: Int,
        ) {
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    class ActivityContext(val from: Activity) : AbstractContext() {
        override val activity: Activity
            get() = from

        override fun startActivityForResult(
            intent: Intent,
            requestCode: Int,
        ) {
            from.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        fun from(activity: Activity): AbstractContext {
            return ActivityContext(activity)
        }

        fun from(fragment: Fragment): AbstractContext {
            return FragmentContext(fragment)
        }
    }
}
