/*
 * Stand-in for the cached-API server named in Environment, which can't be reached from here: a
 * small HTTP server on this machine's loopback that answers
 * GET /v1/liveblog/{publisherSlug}/{eventSlug} with the file {folder}/{publisherSlug}/{eventSlug}.json
 * and 404 where there is none. Point the library at it with -Dstreaming.baseUrl=<url>.
 */
package im.arena.streaming.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class CachedApiServer(private val folder: File, port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val liveblog = Regex("/v1/liveblog/([\\w-]+)/([\\w-]+)")

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val slugs = liveblog.matchEntire(exchange.requestURI.path)?.destructured
            val file = slugs?.let { (publisherSlug, eventSlug) -> File(folder, "$publisherSlug/$eventSlug.json") }
            val (status, body) = if (exchange.requestMethod == "GET" && file != null && file.isFile)
                200 to file.readBytes()
            else
                404 to "No liveblog for ${exchange.requestURI.path}".toByteArray()
            exchange.responseHeaders.add("Content-Type", if (status == 200) "application/json" else "text/plain")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)
}
