package org.obverix.edgescreenapps

import android.content.Context
import org.robolectric.RuntimeEnvironment

/** The app's shared preferences, past the first start, so that screens open instead of the intro. */
fun startedPrefs() = RuntimeEnvironment.getApplication()
    .getSharedPreferences("org.obverix.edgescreenapps.shared", Context.MODE_PRIVATE)
    .also { it.edit().putBoolean("firstStart", false).commit() }
