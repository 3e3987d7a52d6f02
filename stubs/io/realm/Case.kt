// Part of the Realm replacement (see Realm.kt).
package io.realm

enum class Case {
    SENSITIVE,
    INSENSITIVE
}
