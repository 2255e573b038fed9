/*
 * Wraps the Retrofit call in an asynchronous load that hands a parsed Live to one callback and
 * sends every failure to the other.
 */
package im.arena.streaming.repository

import androidx.annotation.Keep
import im.arena.streaming.model.Live
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Keep
class CachedRepository(
  val apis: Apis
) {

  fun load(
    publisherSlug: String?,
    eventSlug: String?,
    success: (Live) -> Unit,
    failure: (Throwable) -> Unit
  ) {
    apis.cached(publisherSlug, eventSlug).enqueue(object : Callback<Live> {
      override fun onResponse(call: Call<Live>, response: Response<Live>) {
        val body = response.body()
        if (response.isSuccessful && body != null)
          success(body)
        else
          onFailure(call,
            Throwable("""There was a problem retrieving the cache! ${response.errorBody()?.string()}"""))
      }

      override fun onFailure(call: Call<Live>, throwable: Throwable) {
        failure(throwable)
      }
    })
  }
}
