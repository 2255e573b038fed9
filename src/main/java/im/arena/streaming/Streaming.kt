/*
 * Builds and holds the single networking stack used by the library's repositories. A caller must
 * run setup once with the application, its id, its version and an Environment. setup wires an
 * OkHttp client with header, offline and cache interceptors and a disk cache, wraps it in a
 * Retrofit instance with a Gson converter, and stores the generated Apis. The cache repository is
 * created lazily from that Apis on first access, so setup must come first, while playByPlay does
 * not depend on it.
 */
package im.arena.streaming

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.annotation.Keep

import com.google.gson.GsonBuilder

import im.arena.streaming.repository.Apis
import im.arena.streaming.repository.CachedRepository
import im.arena.streaming.repository.PlayByPlayRepository

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Keep
object Streaming {

    /**
     * Header names the header interceptor sets on each request made through this client.
     */
    const val HEADER_KEY_APP_IDENTIFIER = "x-app-identifier"
    const val HEADER_KEY_CLIENT_VERSION = "x-client-version"
    const val HEADER_KEY_LIBRARY_VERSION = "x-sdk-version"
    const val HEADER_KEY_PLATFORM = "x-platform-id"
    const val HEADER_VALUE_PLATFORM = "Android"

    /**
     * 25 * 1024 * 1024 = 26,214,400 bytes, the maximum size of the OkHttp disk cache.
     */
    const val CACHE_SIZE = 25L * 1024L * 1024L //25 MB
    /**
     * Seconds, applied alike to the connect, read and write timeouts.
     */
    const val TIME_OUT = 10L
    /**
     * Subdirectory of the app's cache directory that holds the HTTP cache.
     */
    const val CACHE_ARENA = "arena_streaming_cache"

    /**
     * Assigned only by setup; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var apis: Apis
    /**
     * Created on first access with whatever apis holds then; a later setup call does not change
     * the Apis this instance was built with.
     */
    val cache: CachedRepository by lazy { CachedRepository(apis) }
    val playByPlay: PlayByPlayRepository by lazy { PlayByPlayRepository() }

    /**
     * The streaming.baseUrl system property, when set, overrides the environment's URL.
     */
    private fun buildRetrofit(environment: Environment, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("streaming.baseUrl") ?: environment.value)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().create(),
                )
            )
            .client(okHttpClient)
            .build()
    }

    private fun builderOkHttp(
        application: Application,
        applicationId: String,
        version: String
    ): OkHttpClient {
        // Application interceptors run in the order added, so headers and the offline cache rule
        // are applied before the request reaches the network layer. The cache interceptor is a
        // network interceptor, so it sees only responses that come from the network, not ones
        // served from the disk cache.
        return OkHttpClient.Builder()
            .addInterceptor(providerInterceptorLogging())
            .addInterceptor(
                providerHeaderInterceptor(
                    applicationId = applicationId,
                    version = version
                )
            )
            .addInterceptor(providerInterceptorOffline(application))
            .addNetworkInterceptor(providerInterceptorCache())
            .cache(Cache(File(application.cacheDir, CACHE_ARENA), CACHE_SIZE))
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .build()
    }

    private fun providerInterceptorLogging(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    }

    private fun providerInterceptorOffline(context: Context): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                var request = chain.request()
                val builder = request.newBuilder()
                // Serve from cache only when there is no connection
                if (!isOnline(context)) {
                    // When offline, FORCE_CACHE makes OkHttp answer only from the disk cache; if
                    // nothing usable is cached, OkHttp returns a 504 response instead of going to
                    // the network. Online requests pass through unchanged.
                    builder.cacheControl(CacheControl.FORCE_CACHE)
                }
                request = builder.build()
                return chain.proceed(request)
            }
        }
    }

    private fun providerInterceptorCache(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalResponse: Response = chain.proceed(chain.request())
                // Public responses pass as they are; any other is rebuilt with its own headers.
                return if (originalResponse.cacheControl().isPublic) {
                    originalResponse
                } else {
                    originalResponse.newBuilder()
                        .headers(originalResponse.headers())
                        .build()
                }
            }
        }
    }

    /**
     * header() replaces any value already set under the same name, so each of these four headers
     * is sent once.
     */
    private fun providerHeaderInterceptor(applicationId: String, version: String): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val builder = chain.request().newBuilder()
                builder.header(HEADER_KEY_APP_IDENTIFIER, applicationId)
                builder.header(HEADER_KEY_CLIENT_VERSION, version)
                builder.header(HEADER_KEY_LIBRARY_VERSION, "1.0.0")
                builder.header(HEADER_KEY_PLATFORM, HEADER_VALUE_PLATFORM)
                return chain.proceed(builder.build())
            }
        }
    }

    /**
     * Check network connection
     */
    internal fun isOnline(context: Context): Boolean {
        // Stays false when no ConnectivityManager is available.
        var result = false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        cm?.run {
            // From API 23 on, the device counts as online only if the active network has Wi-Fi,
            // cellular or Ethernet transport. No active network gives null capabilities and so
            // false, as does any other transport on its own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val networkCapabilities = getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    result = when {
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        )
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                        else -> false
                    }
                }
            } else {
                // Older APIs fall back to NetworkInfo, where a network that is still connecting
                // also counts as online.
                result = false
                activeNetworkInfo?.run {
                    result = isConnectedOrConnecting
                }
            }
        }

        return result
    }

    fun setup(
        application: Application,
        applicationId: String,
        version: String,
        environment: Environment
    ) {
        // Builds a fresh OkHttp client and Retrofit on each call and replaces apis with the new
        // proxy.
        apis = buildRetrofit(
            environment = environment,
            okHttpClient = builderOkHttp(
                application = application,
                applicationId = applicationId,
                version = version
            )
        ).create(Apis::class.java)
    }
}
