/*
 * Holds one embedded media item's metadata, which is read from Firestore documents or Gson JSON
 * and passed between Android components as a Parcelable.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@IgnoreExtraProperties
@Parcelize
@Keep
data class Media(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("html") val html: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("providerName") val providerName: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("thumbnailHeight") val thumbnailHeight: Int = 0,
    @SerializedName("thumbnailWidth") val thumbnailWidth: Int = 0,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("authorUrl") val authorUrl: String? = null,
    @SerializedName("videoUrl") val videoUrl: String? = null,
    @SerializedName("authorName") val authorName: String? = null,
    @SerializedName("providerUrl") val providerUrl: String? = null
) : Parcelable
