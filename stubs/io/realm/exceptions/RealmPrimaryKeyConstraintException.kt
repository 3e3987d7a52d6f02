// Part of the Realm replacement (see Realm.kt).
package io.realm.exceptions

class RealmPrimaryKeyConstraintException(message: String) : RuntimeException(message)
