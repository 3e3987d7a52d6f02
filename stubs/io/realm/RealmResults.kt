// Part of the Realm replacement (see Realm.kt): the live result of a query. It is read again after
// each commit; findAllAsync gives one that loads on the next turn of the thread's looper.
package io.realm

class RealmResults<E : RealmObject> internal constructor(
    private val realm: Realm,
    private val run: () -> List<E>,
    loaded: Boolean
) : java.util.AbstractList<E>() {
    private var snapshot: List<E> = if (loaded) run() else emptyList()

    var isLoaded: Boolean = loaded
        private set

    private val live = object : LiveCollection() {
        override fun current(): List<Any?> = run()
        override fun notifyIfChanged() {
            snapshot = run()
            super.notifyIfChanged()
        }
    }

    init {
        if (loaded) live.startWatching()
        else android.os.Handler(android.os.Looper.myLooper() ?: android.os.Looper.getMainLooper()).post {
            snapshot = run()
            isLoaded = true
            live.startWatching()
            live.fireListeners()
        }
    }

    override val size: Int get() = snapshot.size

    override fun get(index: Int): E = snapshot[index]

    fun where(): RealmQuery<E> = RealmQuery(realm) { run() }

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        live.addListener(RealmChangeListener<Any> { listener.onChange(this) })
    }

    fun removeAllChangeListeners() = live.removeListeners()
}
