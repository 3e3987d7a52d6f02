package com.example.entensionFunction

import com.example.component.DI

import io.reactivex.Maybe

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter

import kotlin.collections.IndexedValue

fun currentThreadName(): String = Thread.currentThread().name

fun currentTime(): Long = System.currentTimeMillis()

/**
 * There is no locking, so reads from several threads at once can run the initializer more than
 * once.
 */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

// region File
fun File?.isUsable(): Boolean = (this != null && exists() && canRead() && length() > 0)

fun File.getInputStream(): InputStream {
    return FileInputStream(this)
}

fun File.deleteAllFileInFolder() {
    // Deletes only the direct entries, and non-empty subfolders stay. A missing folder or a failed
    // listing does nothing.
    this.listFiles()?.forEach { it.delete() }
}
// endregion File

// region Logger
fun loge(message: () -> Any?) {
    DI.logger.e(message)
}

fun logException(e: Throwable) {
    DI.logger.logException(e)
}
// endregion Logger

// region String

/**
 * Splits this string into elements and returns a [List]<[String]>.
 *
 * When the [separator] is not specified, this functions split elements by `|` string.
 */
fun String?.splitToElements(separator: String = "|"): List<String> {
    // Null, empty or blank input gives an empty list. Otherwise empty segments are kept, so "a||b"
    // yields three elements.
    return if (this?.isBlank() != false) emptyList() else this!!.split(separator)
}

/**
 * @return elements list joined into string by [separator] string.
 */
fun List<String>.joinElements(separator: String = "|"): String {
    return this.joinToString(separator)
}

/**
 * @return elements list to create list to be removed and added.
 */
fun String?.splitToMutableElements(separator: String = "|"): MutableList<String> {
    return this.splitToElements(separator).toMutableList()
}

/**
 * Returns only first element. If string is null or blank, returns null.
 *
 * @return first element of elements or null.
 */
fun String?.firstElementOrNull(separator: String = "|"): String? {
    // A blank first element, as in " |a", gives null rather than the blank string.
    return this.splitToElements(separator).firstOrNull()?.let { result ->
        if (result.isBlank()) null else result
    }
}

/**
 * Add element to elements string.
 *
 * @return decorated elements string.
 */
fun String?.addElement(toAppend: String, separator: String = "|"): String {
    return when {
        this == null -> toAppend
        // A blank but non-null string keeps its whitespace and gets no separator, so "  " plus "x"
        // gives "  x".
        this.isBlank() -> this + toAppend
        else -> this + separator + toAppend
    }
}

/**
 * Removes an element from string.
 *
 * @return decorated elements string.
 */
fun String?.removeElement(toRemove: String, separator: String = "|"): String {
    return if (this == null) {
        ""
    } else {
        // Only the first matching element is removed, and an absent element leaves the content
        // unchanged.
        this.split(separator).toMutableList().also { list ->
            list.remove(toRemove)
        }.joinToString(separator)
    }
}
// endregion String

// region nullable
fun <T> T?.toMaybe(): Maybe<T> {
    return if (this != null) Maybe.just(this) else Maybe.empty()
}
// endregion nullable

// region Throwable
fun Throwable.getStringStackTrace(): String {
    val errors = StringWriter()
    // With autoFlush on, the writer's buffer holds the whole trace when it is read below.
    printStackTrace(PrintWriter(errors, true))
    return errors.buffer.toString()
}
// endregion Throwable

// region IndexedValue
val IndexedValue<*>.isFirst: Boolean
    get() = index == 0
// endregion IndexedValue

fun <T> Iterable<T?>.containsAtLeastOneOf(items: List<T>): Boolean {
    // Stops at the first match, and an empty items list returns false.
    for (item in items) {
        if (item in this) {
            return true
        }
    }
    return false
}

fun Long.isVeryLarge(): Boolean = this > 8_000_000_000_000L
