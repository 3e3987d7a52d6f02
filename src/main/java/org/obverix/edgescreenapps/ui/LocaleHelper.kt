package org.obverix.edgescreenapps.ui

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

/**
 * Applies the language chosen in more settings (locale_helper_selected_language: 0 the system's,
 * 1 English) to a context.
 */
object LocaleHelper {

    @JvmStatic
    fun onAttachLanguage(context: Context?): Context {
        val shared = context!!.getSharedPreferences("org.obverix.edgescreenapps.shared", Context.MODE_PRIVATE)
        if (shared.getInt("locale_helper_selected_language", 0) != 1) return context
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.ENGLISH)
        return context.createConfigurationContext(configuration)
    }
}
