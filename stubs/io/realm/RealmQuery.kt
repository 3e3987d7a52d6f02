// Part of the Realm replacement (see Realm.kt): conditions on fields by name, then sort and find.
package io.realm

class RealmQuery<E : RealmObject> internal constructor(
    private val realm: Realm,
    private val source: () -> List<RealmObject>
) {
    private val conditions = ArrayList<(RealmObject) -> Boolean>()
    private var sortField: String? = null

    /**
     * Only a field of the object itself is found: a dotted link path, which Realm accepts, throws
     * here as an invalid field name.
     */
    private fun value(obj: RealmObject, fieldName: String): Any? = Realm.field(obj.javaClass, fieldName).get(obj)

    /**
     * A value whose type differs from the field's simply fails to match, where Realm rejects the
     * mismatch.
     */
    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = apply {
        conditions.add { value(it, fieldName) == value }
    }

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = apply {
        conditions.add { value(it, fieldName) == value }
    }

    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = apply {
        conditions.add { value(it, fieldName) == value }
    }

    @JvmOverloads
    fun contains(fieldName: String, value: String, casing: Case = Case.SENSITIVE): RealmQuery<E> = apply {
        conditions.add { (value(it, fieldName) as String?)?.contains(value, casing == Case.INSENSITIVE) == true }
    }

    fun sort(fieldName: String): RealmQuery<E> = apply { sortField = fieldName }

    @Suppress("UNCHECKED_CAST")
    private fun run(): List<E> {
        val found = source().filter { obj -> conditions.all { it(obj) } } as List<E>
        val by = sortField ?: return found
        return found.sortedWith(Comparator { a, b ->
            val x = value(a, by)
            val y = value(b, by)
            @Suppress("UNCHECKED_CAST")
            when {
                x is String && y is String -> x.compareTo(y, ignoreCase = true)
                else -> compareValues(x as Comparable<Any>?, y as Comparable<Any>?)
            }
        })
    }

    fun findAll(): RealmResults<E> = RealmResults(realm, ::run, true)

    fun findAllAsync(): RealmResults<E> = RealmResults(realm, ::run, false)

    fun findFirst(): E? = run().firstOrNull()
}
