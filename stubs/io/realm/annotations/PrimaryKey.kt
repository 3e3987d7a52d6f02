// Part of the Realm replacement (see Realm.kt): marks the field whose value is unique per class.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
