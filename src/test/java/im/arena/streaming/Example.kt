/*
 * Walks the library as an app would and prints what it gets: it starts the loopback server, sets
 * the base URL and runs setup, loads the chosen liveblog and a missing one, then stops the server.
 * The Firestore part seeds all posts but the last, listens in realtime while the last is written,
 * and reads two pages of two through snapshots, the second starting after the first page's last
 * document.
 */
package im.arena.streaming

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import im.arena.streaming.model.Live
import im.arena.streaming.model.Posts
import im.arena.streaming.stubs.CachedApiServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An app's part, run under Robolectric by `mvn -B test -Dtest=Example`; it asserts nothing and
 * prints what each call gave back. The pair to load is -Dexample.publisher and -Dexample.event;
 * the stand-in server serves example/liveblog/{publisher}/{event}.json and the posts of
 * example/posts/{eventInfo.key}.json are put in the Firestore stand-in, the last one while
 * realtime listens.
 */
@RunWith(RobolectricTestRunner::class)
class Example {

    private val folder = File("src/test/resources/example")

    private fun load(publisherSlug: String, eventSlug: String): Live? {
        val done = CountDownLatch(1)
        var live: Live? = null
        Streaming.cache.load(publisherSlug, eventSlug,
            { live = it; println("load $publisherSlug/$eventSlug: $it"); done.countDown() },
            { println("load $publisherSlug/$eventSlug failed: ${it.message}"); done.countDown() })
        // The await result is ignored: a timeout only leaves live null and the run goes on.
        done.await(20, TimeUnit.SECONDS)
        return live
    }

    private fun print(title: String, posts: List<Posts>) {
        println("$title:")
        posts.forEach { println("  ${it.key} [${it.sender?.displayName}] ${it.message?.text}") }
    }

    @Test
    fun run() {
        val publisher = System.getProperty("example.publisher", "demo-publisher")
        val event = System.getProperty("example.event", "cup-final")
        val server = CachedApiServer(File(folder, "liveblog")).start()
        System.setProperty("streaming.baseUrl", server.url)
        Streaming.setup(RuntimeEnvironment.getApplication(), "im.arena.example", "1.0.0", Environment.DEVELOPMENT)

        // The posts file and the Firestore path use the event's key, falling back to the slug when
        // the load fails.
        val eventId = load(publisher, event)?.eventInfo?.key ?: event
        // Shows the failure callback, since the server answers 404 for an event without a file.
        load(publisher, "no-such-event")
        server.stop()

        val posts = Gson().fromJson<List<Map<String, Any?>>>(
            File(folder, "posts/$eventId.json").readText(), object : TypeToken<List<Map<String, Any?>>>() {}.type)
        val store = FirebaseFirestore.getInstance().collection("events").document(eventId).collection("play-by-play")
        // All but the last post are written before listening, so the listener's first call already
        // shows them.
        posts.dropLast(1).forEach { store.document(it["key"].toString()).set(it) }

        val playByPlay = Streaming.playByPlay
        val query = playByPlay.query(eventId)
        val registration = playByPlay.realtime(query, { print("realtime", it) }, { println("realtime failed: $it") })
        // This write fires the listener again with the full list before it is removed.
        posts.last().let { store.document(it["key"].toString()).set(it) }
        registration.remove()

        val failure = { error: Throwable -> println("snapshots failed: $error") }
        playByPlay.snapshots(query, { first: QuerySnapshot ->
            print("page 1", first.toObjects(Posts::class.java))
            playByPlay.snapshots(query, { print("page 2", it.toObjects(Posts::class.java)) }, failure,
                first.documents.last(), 2)
        }, failure, perPage = 2)
        // Runs the queued main-looper work so the get results reach the callbacks, including the
        // nested second page.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
