/*
 * Sends error messages to Timber only when isDebug is true; while it is false, the lazy message is
 * never built.
 */
package org.obverix.edgescreenapps.android

import com.example.architecture.Logger
import timber.log.Timber

object LoggerImpl : Logger {
    private val isDebug = false

    override fun e(lazyMessage: () -> Any?) {
        if (isDebug)
            Timber.e(lazyMessage().toString())
    }

    override fun logException(e: Throwable) {
    }
}
