package im.arena.streaming

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import im.arena.streaming.model.Message
import im.arena.streaming.model.Option
import im.arena.streaming.model.OrderBy
import im.arena.streaming.model.Posts
import im.arena.streaming.model.Priority
import im.arena.streaming.model.Sender
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayByPlayTest {

    private fun post(eventId: String, key: String, priority: Int, createdAt: Long) {
        FirebaseFirestore.getInstance().collection("events").document(eventId)
            .collection("play-by-play").document(key)
            .set(mapOf(
                "key" to key, "priority" to priority, "createdAt" to createdAt,
                "message" to mapOf("text" to "text $key"), "sender" to mapOf("displayName" to "Editor"),
                "poll" to mapOf("question" to "Who wins?", "options" to mapOf("home" to mapOf("total" to 3, "title" to "Home"))),
            ))
    }

    private fun keys(query: Query): List<String?> {
        var posts = emptyList<Posts>()
        // The listener is called once at registration, which fills posts before remove; a listener
        // error is rethrown to fail the test.
        Streaming.playByPlay.realtime(query, { posts = it }, { throw it }).remove()
        return posts.map { it.key }
    }

    /** Tasks hand their result on through the main looper. */
    private fun page(read: ((QuerySnapshot) -> Unit) -> Unit): QuerySnapshot {
        var page: QuerySnapshot? = null
        read { page = it }
        shadowOf(Looper.getMainLooper()).idle()
        return page!!
    }

    @Test
    fun `query orders by priority then createdAt and keeps perPage`() {
        post("e4", "a", 0, 1)
        post("e4", "b", 1, 2)
        post("e4", "c", 0, 3)
        post("e4", "d", 1, 4)
        // Priority descending, then newest: d (1,4), b (1,2), c (0,3), a (0,1); perPage 3 drops a.
        assertEquals(listOf("d", "b", "c"), keys(Streaming.playByPlay.query("e4", perPage = 3)))
        // Ascending priority, oldest first: a (0,1), c (0,3), b (1,2), d (1,4).
        assertEquals(
            listOf("a", "c", "b", "d"),
            keys(Streaming.playByPlay.query("e4", Priority.ASCENDING, OrderBy.OLDEST)),
        )
    }

    @Test
    fun `realtime hands on the posts now and after each change until removed`() {
        val updates = mutableListOf<List<Posts>>()
        // The assertion expects nothing from this listener: its event has no posts and writes to
        // e5 never reach it.
        Streaming.playByPlay.realtime(Streaming.playByPlay.query("e5-empty"), { updates += it }, { throw it })
        post("e5", "a", 0, 1)
        val registration =
            Streaming.playByPlay.realtime(Streaming.playByPlay.query("e5"), { updates += it }, { throw it })
        post("e5", "b", 0, 2)
        registration.remove()
        // Written after remove, so c must not appear in any update.
        post("e5", "c", 0, 3)
        assertEquals(listOf(listOf("a"), listOf("b", "a")), updates.map { posts -> posts.map { it.key } })
        // Nested maps come back as Message, Sender and a map of Option values.
        assertEquals(Message(text = "text a"), updates[0][0].message)
        assertEquals(Sender(displayName = "Editor"), updates[0][0].sender)
        assertEquals(hashMapOf("home" to Option(3, "Home")), updates[0][0].poll?.options)
    }

    @Test
    fun `snapshots reads the first page then the page after its last document`() {
        (1..5).forEach { post("e6", "p$it", 0, it.toLong()) }
        val query = Streaming.playByPlay.query("e6")
        val first = page { Streaming.playByPlay.snapshots(query, it, { throw it }, perPage = 2) }
        // Starts after p4, the last document of the first page, so it reads p3 and p2.
        val second = page { Streaming.playByPlay.snapshots(query, it, { throw it }, first.documents.last(), 2) }
        assertEquals(listOf("p5", "p4"), first.toObjects(Posts::class.java).map { it.key })
        assertEquals(listOf("p3", "p2"), second.toObjects(Posts::class.java).map { it.key })
    }
}
