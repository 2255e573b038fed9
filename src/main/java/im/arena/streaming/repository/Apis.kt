/*
 * Declares a Retrofit endpoint that GETs a Live object from a path built from a publisher slug and
 * an event slug.
 */
package im.arena.streaming.repository

import androidx.annotation.Keep
import im.arena.streaming.model.Live
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

@Keep
interface Apis {

  @GET("v1/liveblog/{publisherSlug}/{eventSlug}")
  fun cached(
    @Path("publisherSlug") publisherSlug: String?,
    @Path("eventSlug") eventSlug: String?
  ): Call<Live>
}
