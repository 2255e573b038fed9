/*
 * Builds Firestore queries for the posts stored under an event document, then reads them either
 * through a live listener or as one-off page fetches. The Query from query is what realtime and
 * snapshots consume. realtime returns a ListenerRegistration that the caller must remove to stop
 * updates, while snapshots returns a Task. Page fetches default to the local cache rather than the
 * server.
 */
package im.arena.streaming.repository

import android.util.Log
import androidx.annotation.Keep
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import im.arena.streaming.model.OrderBy
import im.arena.streaming.model.Posts
import im.arena.streaming.model.Priority
import im.arena.streaming.model.QueryInfo

@Keep
class PlayByPlayRepository {

  @JvmOverloads
  fun query(
    eventId: String?,
    priority: Priority = Priority.DESCENDING,
    orderBy: OrderBy = OrderBy.NEWEST,
    perPage: Long = 20,
    queryInfo: QueryInfo = QueryInfo.PLAY_BY_PLAY
  ): Query {
    // Results are sorted by the priority field first and then by creation time, with both
    // directions mapped through the enum normalize helpers, and capped at perPage.
    return FirebaseFirestore.getInstance().collection(queryInfo.table)
      .document(eventId ?: "")
      .collection(queryInfo.collection)
      .orderBy(queryInfo.priority, Priority.normalize(priority))
      .orderBy(queryInfo.createAt, OrderBy.normalize(orderBy))
      .limit(perPage)
  }

  fun realtime(
    query: Query,
    updated: (List<Posts>) -> Unit,
    failure: (Throwable) -> Unit
  ): ListenerRegistration {
    return query.addSnapshotListener(object : EventListener<QuerySnapshot> {
      override fun onEvent(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
        // A listener error is logged and passed to failure, and no update is delivered for that
        // event.
        if (e != null) {
          Log.e(PlayByPlayRepository::class.java.name, "Listen failed $e.")
          failure(e)
          return
        } else if (snapshot != null && !snapshot.isEmpty && !snapshot.documents.isNullOrEmpty()) {
          val posts = snapshot.toObjects(Posts::class.java)
          Log.d(PlayByPlayRepository::class.java.name, "Current data: $posts")
          updated(posts)
        }
      }
    })
  }

  @JvmOverloads
  fun snapshots(
    query: Query,
    success: (QuerySnapshot) -> Unit,
    failure: (Throwable) -> Unit,
    snapshot: DocumentSnapshot?,
    perPage: Long = 20,
    source: Source = Source.CACHE
  ): Task<QuerySnapshot> {
    // With the last document of a previous page as cursor, the fetch starts after it and returns
    // the next page; without one it starts from the top.
    return (if (snapshot != null) query.startAfter(snapshot) else query)
      .limit(perPage)
      .get(source)
      .addOnSuccessListener { success(it) }
      .addOnFailureListener { failure(it) }
  }

  @JvmOverloads
  fun snapshots(
    query: Query,
    success: (QuerySnapshot) -> Unit,
    failure: (Throwable) -> Unit,
    perPage: Long = 20,
    source: Source = Source.CACHE
  ): Task<QuerySnapshot> {
    return query
      .limit(perPage)
      .get(source)
      .addOnSuccessListener { success(it) }
      .addOnFailureListener { failure(it) }
  }
}
