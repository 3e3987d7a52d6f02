/*
 * Logging interface; logException receives a throwable, and implementations decide where it goes.
 */
package com.example.architecture

interface Logger {
    fun e(lazyMessage: () -> Any?)

    fun logException(e: Throwable)
}
