// Working replacement for Realm Java, which cannot run here (it needs its Gradle bytecode transformer
// and native libraries). Only the members the app calls: objects kept by class, queries by field
// name, transactions, live results and lists whose listeners fire after a commit that changed them,
// and the data saved to the file getPath() names, read again when that file changes.
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.realm.annotations.PrimaryKey
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Modifier

class Realm private constructor(internal val store: Store) {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    val path: String get() = store.file.path

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(this) { store.objectsOf(clazz) }

    fun beginTransaction() = store.begin()

    fun commitTransaction() = store.commit()

    fun cancelTransaction() = store.cancel()

    /**
     * Only a RuntimeException cancels the transaction here, whereas Realm cancels on any Throwable
     * before rethrowing it.
     */
    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: RuntimeException) {
            cancelTransaction()
            throw e
        }
        commitTransaction()
    }

    /**
     * The same object comes back and no open transaction is required, unlike Realm, which throws
     * outside a transaction and returns a managed copy.
     */
    fun <E : RealmObject> copyToRealm(obj: E): E {
        synchronized(store) { store.add(obj) }
        return obj
    }

    /**
     * Does nothing, unlike Realm, which releases this instance.
     */
    fun close() {}

    /** All objects of all classes in one file, kept in memory and written out after each commit. */
    internal class Store(val file: File) {
        private var objects = LinkedHashMap<String, ArrayList<RealmObject>>()
        private var stamp = Pair(-1L, -1L)
        private var depth = 0

        private fun fileStamp() = Pair(file.lastModified(), file.length())

        /** Reads the file again when something other than this store wrote it, or removed it. */
        @Synchronized
        fun reloadIfChanged() {
            if (depth > 0 || fileStamp() == stamp) return
            @Suppress("UNCHECKED_CAST")
            objects = if (file.exists()) ObjectInputStream(file.inputStream()).use { it.readObject() } as LinkedHashMap<String, ArrayList<RealmObject>>
            else LinkedHashMap()
            objects.values.forEach { list -> list.forEach { it.store = this } }
            stamp = fileStamp()
        }

        @Synchronized
        fun objectsOf(clazz: Class<*>): List<RealmObject> = ArrayList(objects[clazz.name] ?: emptyList())

        /**
         * Nested begins just count up here, whereas Realm throws when a thread already in a write
         * transaction begins another.
         */
        fun begin() {
            synchronized(this) { depth++ }
        }

        /**
         * Changes made since begin stay in memory, unlike Realm, which discards them on cancel.
         */
        fun cancel() {
            synchronized(this) { depth = 0 }
        }

        /**
         * A commit with no open transaction is not refused here, unlike Realm, which throws.
         */
        fun commit() {
            synchronized(this) {
                if (--depth > 0) return
                objects.values.flatten().forEach { adopt(it) }
                file.parentFile?.mkdirs()
                ObjectOutputStream(file.outputStream()).use { it.writeObject(objects) }
                stamp = fileStamp()
            }
            notifyLiveCollections()
        }

        /** Keeps [obj] and, as Realm does, the unmanaged objects it refers to. */
        fun add(obj: RealmObject) {
            if (obj.store === this) return
            val key = primaryKey(obj.javaClass)
            if (key != null) {
                val value = key.get(obj)
                if (objects[obj.javaClass.name]?.any { key.get(it) == value } == true) {
                    throw RealmPrimaryKeyConstraintException("Primary key value already exists: $value")
                }
            }
            obj.store = this
            objects.getOrPut(obj.javaClass.name) { ArrayList() }.add(obj)
            adopt(obj)
        }

        private fun adopt(obj: RealmObject) {
            for (field in fieldsOf(obj.javaClass)) {
                when (val value = field.get(obj)) {
                    is RealmObject -> if (value.store == null) add(value)
                    is RealmList<*> -> value.filterIsInstance<RealmObject>().forEach { if (it.store == null) add(it) }
                }
            }
        }

        /** Removes [obj], and every link to it, as Realm does. */
        @Synchronized
        fun delete(obj: RealmObject) {
            // Deleting needs no open transaction here, unlike Realm, which throws when an object
            // is deleted outside one.
            objects[obj.javaClass.name]?.removeAll { it === obj }
            obj.store = null
            for (other in objects.values.flatten()) {
                for (field in fieldsOf(other.javaClass)) {
                    val value = field.get(other)
                    if (value === obj) field.set(other, null)
                    if (value is RealmList<*>) value.removeAll { it === obj }
                }
            }
        }
    }

    companion object {
        private var defaultFile: File? = null
        private val stores = HashMap<String, Store>()
        private val liveCollections = ArrayList<WeakReference<LiveCollection>>()

        @JvmStatic
        fun init(context: Context) {
            defaultFile = File(context.filesDir, "default.realm")
        }

        @JvmStatic
        fun getDefaultInstance(): Realm {
            val file = defaultFile ?: throw IllegalStateException("Call Realm.init(Context) first")
            val store = synchronized(stores) { stores.getOrPut(file.path) { Store(file) } }
            store.reloadIfChanged()
            return Realm(store)
        }

        internal fun register(collection: LiveCollection) = synchronized(liveCollections) {
            liveCollections.removeAll { it.get() == null || it.get() === collection }
            liveCollections.add(WeakReference(collection))
        }

        private fun notifyLiveCollections() {
            val live = synchronized(liveCollections) { liveCollections.mapNotNull { it.get() } }
            live.forEach { it.notifyIfChanged() }
        }

        private val fieldCache = HashMap<Class<*>, List<Field>>()

        internal fun fieldsOf(clazz: Class<*>): List<Field> = synchronized(fieldCache) {
            fieldCache.getOrPut(clazz) {
                generateSequence(clazz) { it.superclass }.takeWhile { it != RealmObject::class.java }
                    .flatMap { it.declaredFields.asSequence() }
                    .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
                    .onEach { it.isAccessible = true }.toList()
            }
        }

        internal fun field(clazz: Class<*>, name: String): Field =
            fieldsOf(clazz).firstOrNull { it.name == name } ?: throw IllegalArgumentException("Invalid field name: '$name'")

        private fun primaryKey(clazz: Class<*>): Field? = fieldsOf(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

        /** The object's own values, links by identity: what a change listener compares. */
        internal fun fingerprint(obj: Any?): Int = when (obj) {
            null -> 0
            is RealmObject -> fieldsOf(obj.javaClass).map { f ->
                when (val v = f.get(obj)) {
                    is ByteArray -> v.contentHashCode()
                    is RealmObject, is RealmList<*> -> System.identityHashCode(v) * 31 + (v as? List<*>)?.map { System.identityHashCode(it) }.hashCode()
                    else -> v?.hashCode() ?: 0
                }
            }.hashCode()
            else -> obj.hashCode()
        }
    }
}

/** A result or a list whose change listeners fire, on the thread that added them, when it changed. */
internal abstract class LiveCollection {
    private val listeners = ArrayList<Pair<Handler, RealmChangeListener<Any>>>()
    private var lastSeen: List<Int>? = null

    internal abstract fun current(): List<Any?>

    private fun seen() = current().map { System.identityHashCode(it) * 31 + Realm.fingerprint(it) }

    internal fun startWatching() {
        if (lastSeen == null) lastSeen = seen()
        Realm.register(this)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun addListener(listener: RealmChangeListener<*>) {
        startWatching()
        synchronized(listeners) {
            listeners.add(Handler(Looper.myLooper() ?: Looper.getMainLooper()) to listener as RealmChangeListener<Any>)
        }
    }

    internal fun removeListeners() = synchronized(listeners) { listeners.clear() }

    internal open fun notifyIfChanged() {
        val now = seen()
        if (now == lastSeen) return
        lastSeen = now
        fireListeners()
    }

    internal fun fireListeners() {
        synchronized(listeners) { listeners.toList() }.forEach { (handler, listener) ->
            handler.post { listener.onChange(this) }
        }
    }
}
