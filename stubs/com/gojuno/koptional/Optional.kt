// Stand-in for the koptional library, which no registry here serves: the members the app calls.
package com.gojuno.koptional

sealed class Optional<out T : Any>

data class Some<out T : Any>(val value: T) : Optional<T>()

object None : Optional<Nothing>()

fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) None else Some(this)
