/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore), which no registry reached here
 * serves: a small in-memory store with only the members this library calls, plus
 * DocumentReference.set to put documents in. Collections and documents by path, orderBy with
 * direction, limit, startAfter, get(source) returning a completed Task, snapshot listeners that
 * fire now and after each change until removed, and QuerySnapshot.toObjects mapping documents onto
 * classes by property name, as Firestore does (Gson converts the single values).
 */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties

/** The in-memory store is server and cache at once, so every source reads the same documents. */
enum class Source { DEFAULT, SERVER, CACHE }

class FirebaseFirestoreException(message: String) : Exception(message)

interface EventListener<T> {
    fun onEvent(snapshot: T?, e: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestore private constructor() {
    private val collections = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()
    internal val listeners = mutableListOf<Pair<String, () -> Unit>>()

    fun collection(path: String) = CollectionReference(this, path)

    internal fun documents(path: String) =
        collections[path].orEmpty().map { (id, data) -> DocumentSnapshot(id, data) }

    internal fun set(path: String, id: String, data: Map<String, Any?>) {
        collections.getOrPut(path) { LinkedHashMap() }[id] = data
        listeners.filter { it.first == path }.forEach { it.second() }
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long = Int.MAX_VALUE.toLong(),
    private val after: DocumentSnapshot? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String, direction: Direction) =
        Query(firestore, path, orders + (field to direction), limit, after)

    fun limit(limit: Long) = Query(firestore, path, orders, limit, after)

    fun startAfter(snapshot: DocumentSnapshot) = Query(firestore, path, orders, limit, snapshot)

    fun get(source: Source): Task<QuerySnapshot> = Tasks.forResult(run())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val entry = path to { listener.onEvent(run(), null) }
        firestore.listeners += entry
        entry.second()
        return ListenerRegistration { firestore.listeners -= entry }
    }

    /** Field by field in the given directions, then by document id, as the server orders. */
    private fun compare(a: DocumentSnapshot, b: DocumentSnapshot): Int {
        for ((field, direction) in orders) {
            val order = compareValues(sortKey(a.data[field]), sortKey(b.data[field]))
            if (order != 0) return if (direction == Direction.ASCENDING) order else -order
        }
        return a.id.compareTo(b.id)
    }

    private fun sortKey(value: Any?): Comparable<*>? =
        if (value is Number) value.toDouble() else value as Comparable<*>?

    private fun run() = QuerySnapshot(
        firestore.documents(path).sortedWith(::compare)
            .filter { after == null || compare(it, after) > 0 }
            .take(limit.toInt())
    )
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path) {
    fun document(id: String) = DocumentReference(firestore, path, id)
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val parent: String,
    val id: String,
) {
    fun collection(name: String) = CollectionReference(firestore, "$parent/$id/$name")

    fun set(data: Map<String, Any?>): Task<Void> {
        firestore.set(parent, id, data)
        return Tasks.forResult(null)
    }
}

class DocumentSnapshot internal constructor(val id: String, internal val data: Map<String, Any?>)

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun <T> toObjects(type: Class<T>): List<T> = documents.map { type.cast(toObject(it.data, type)) }

    private companion object {
        val gson = Gson()

        /** As Firestore maps: fields by property name, so Gson's @SerializedName plays no part. */
        fun toObject(value: Any?, type: Type): Any? = when {
            value is Map<*, *> && type is Class<*> && !Map::class.java.isAssignableFrom(type) ->
                type.getDeclaredConstructor().newInstance().also { target ->
                    type.declaredFields.filter { !Modifier.isStatic(it.modifiers) && value.containsKey(it.name) }
                        .forEach { it.isAccessible = true; it.set(target, toObject(value[it.name], it.genericType)) }
                }
            value is Map<*, *> && type is ParameterizedType ->
                value.mapValuesTo(HashMap()) { toObject(it.value, type.actualTypeArguments[1]) }
            value is List<*> && type is ParameterizedType -> value.map { toObject(it, type.actualTypeArguments[0]) }
            else -> gson.fromJson(gson.toJsonTree(value), type)
        }
    }
}
