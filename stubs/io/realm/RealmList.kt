// Part of the Realm replacement (see Realm.kt): a list field of a model class.
package io.realm

class RealmList<E> : ArrayList<E>() {
    @Transient
    private var live: LiveCollection? = null

    private fun live() = live ?: object : LiveCollection() {
        override fun current(): List<Any?> = ArrayList(this@RealmList)
    }.also { live = it }

    fun addChangeListener(listener: RealmChangeListener<RealmList<E>>) {
        live().addListener(RealmChangeListener<Any> { listener.onChange(this) })
    }

    fun removeAllChangeListeners() {
        live?.removeListeners()
    }
}
