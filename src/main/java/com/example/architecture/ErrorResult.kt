package com.example.architecture

/**
 * The base result composer copies [error] into the view state, and the view's handleError gets it.
 */
open class ErrorResult(val error: Throwable) : Result()
