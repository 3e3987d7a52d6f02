package org.obverix.edgescreenapps

import android.content.Context
import org.robolectric.RuntimeEnvironment

/** The app's shared preferences, past the first start, so that screens open instead of the intro. */
fun startedPrefs() = RuntimeEnvironment.getApplication()
    .getSharedPreferences("org.obverix.edgescreenapps.shared", Context.MODE_PRIVATE)
    .also { it.edit().putBoolean("firstStart", false).commit() }

/**
 * Clicks a view bound by ButterKnife. Its debounce lets one click through until a message posted
 * to the main looper runs, and Robolectric drops that message between tests, so it is let through
 * here first.
 */
fun android.view.View.click() {
    butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled")
        .apply { isAccessible = true }.setBoolean(null, true)
    performClick()
}

/** Runs the main looper until [done] holds, for work that passes through a background thread. */
fun waitFor(done: () -> Boolean) {
    repeat(250) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}
