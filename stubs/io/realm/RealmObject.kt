// Part of the Realm replacement (see Realm.kt): the base of the app's model classes.
package io.realm

import java.io.Serializable

abstract class RealmObject : Serializable {
    @Transient
    internal var store: Realm.Store? = null

    fun isValid(): Boolean = store != null

    fun deleteFromRealm() {
        (store ?: throw IllegalStateException("Object is not managed by Realm")).delete(this)
    }
}
