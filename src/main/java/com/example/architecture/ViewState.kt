package com.example.architecture

/**
 * One mutable state object per screen. reset() runs before each result is folded in, so a flag
 * set for one result is gone at the next.
 */
abstract class ViewState {
    var handleError: Boolean = false
    var error: Throwable? = null
    var progressIndicatorVisibilityChanged: Boolean = false
    var progressIndicatorShown: Boolean = false

    open fun reset() {
        handleError = false
        error = null
        progressIndicatorVisibilityChanged = false
    }
}
