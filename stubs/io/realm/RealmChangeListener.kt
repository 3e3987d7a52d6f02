// Part of the Realm replacement (see Realm.kt).
package io.realm

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}
