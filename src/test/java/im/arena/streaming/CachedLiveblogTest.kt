/*
 * Checks, against a MockWebServer, how Streaming.cache loads a liveblog: the mapped Live value,
 * the headers sent, failure on an error status or a dropped connection, and reads from disk when
 * offline. The server lives in the companion, so every test shares it, and the lazy application
 * sets the base URL and runs Streaming.setup once, before the first load. Each test goes through
 * load, which blocks on a latch until one of the two callbacks fires and turns that callback into
 * a Result.
 */
package im.arena.streaming

import android.app.Application
import android.net.ConnectivityManager
import im.arena.streaming.model.Config
import im.arena.streaming.model.EventInfo
import im.arena.streaming.model.Flag
import im.arena.streaming.model.Live
import im.arena.streaming.model.MonetizationData
import im.arena.streaming.model.Publisher
import im.arena.streaming.model.Sport
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class CachedLiveblogTest {

    companion object {
        /**
         * The one path served with the fixture; the header test compares the recorded path against
         * it.
         */
        private const val LIVEBLOG = "/v1/liveblog/demo-publisher/cup-final"

        private var lastRequest: RecordedRequest? = null
        private val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // Every request is stored in lastRequest before the path picks the reply, so a
                // test can read back what its last load sent.
                override fun dispatch(request: RecordedRequest) = when (request.also { lastRequest = it }.path) {
                    // Anything but the two known paths gets a 404 with a plain body, which the
                    // failure test expects to see in the message.
                    LIVEBLOG -> MockResponse().setBody(
                        File("src/test/resources/example/liveblog/demo-publisher/cup-final.json").readText()
                    )
                    "/v1/liveblog/demo-publisher/broken" -> MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                    else -> MockResponse().setResponseCode(404).setBody("no such liveblog")
                }
            }
        }

        /**
         * Streaming.cache keeps the Apis of the first setup, and Robolectric keeps one class loader
         * for these tests: set up once, as an app does, and keep that application.
         */
        private val application: Application by lazy {
            // Must be set before Streaming.setup below, so the library's requests go to the mock
            // server.
            System.setProperty("streaming.baseUrl", server.url("/").toString())
            RuntimeEnvironment.getApplication().also {
                Streaming.setup(it, "im.arena.demo", "3.2.1", Environment.DEVELOPMENT)
            }
        }
    }

    private fun load(publisherSlug: String, eventSlug: String): Result<Live> {
        // Reading the lazy property runs the one-time setup before the first load.
        application
        val done = CountDownLatch(1)
        var result: Result<Live>? = null
        Streaming.cache.load(
            publisherSlug, eventSlug,
            { result = Result.success(it); done.countDown() },
            { result = Result.failure(it); done.countDown() },
        )
        // Fails the test instead of hanging if neither callback fires within 20 seconds.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return result!!
    }

    private val expected = Live(
        EventInfo(
            isFirestore = true, status = "live", sport = Sport("soccer", "Soccer"), language = "en",
            pagination = 20, key = "cup-final-2026", slug = "cup-final", startDate = 1796140800000,
            name = "Cup Final",
        ),
        Publisher(
            slug = "demo-publisher", config = Config(enforceDomainSecurity = true, language = "en"),
            _id = "pub-1", featureFlags = hashMapOf("chat" to Flag(true), "reactions" to Flag(false)),
            displayName = "Demo Publisher", photo = "https://images.example/demo.png",
            monetizationData = MonetizationData(listOf("top-banner")),
        ),
    )

    @Test
    fun `setup then load maps the liveblog and keeps it in the disk cache`() {
        assertEquals(expected, load("demo-publisher", "cup-final").getOrThrow())
        assertTrue(File(application.cacheDir, Streaming.CACHE_ARENA).list()!!.isNotEmpty())
    }

    @Test
    fun `the request carries the four headers on the liveblog path`() {
        load("demo-publisher", "cup-final")
        val request = lastRequest!!
        assertEquals(LIVEBLOG, request.path)
        assertEquals("im.arena.demo", request.getHeader("x-app-identifier"))
        assertEquals("3.2.1", request.getHeader("x-client-version"))
        // The SDK's own version, not the 3.2.1 the app passed to setup.
        assertEquals("1.0.0", request.getHeader("x-sdk-version"))
        assertEquals("Android", request.getHeader("x-platform-id"))
    }

    @Test
    fun `an error status and a network error go to failure`() {
        // The message is the fixed prefix followed by the 404 body from the dispatcher.
        assertEquals(
            "There was a problem retrieving the cache! no such liveblog",
            load("demo-publisher", "unknown").exceptionOrNull()!!.message,
        )
        assertTrue(load("demo-publisher", "broken").isFailure)
    }

    @Test
    fun `offline the liveblog comes from the disk cache and one never loaded fails`() {
        load("demo-publisher", "cup-final").getOrThrow()
        // Taken after an online load so the offline part can show that no request reached the
        // server.
        val requests = server.requestCount
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        // Empty capabilities make the active network look offline to the library.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        try {
            assertEquals(expected, load("demo-publisher", "cup-final").getOrThrow())
            assertTrue(load("demo-publisher", "never-loaded").isFailure)
            assertEquals(requests, server.requestCount)
        } finally {
            // Puts back the saved capabilities even when an assertion above fails.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        }
    }
}
