/*
 * Mirrors PlayerIn field for field, yet as a separate type it cannot be passed in its place.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All-null defaults let Gson and Firestore build it from partial data.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class PlayerOut(
  @SerializedName("image") val image: String? = null,
  @SerializedName("pid") val pid: String? = null,
  @SerializedName("name") val name: String? = null,
  @SerializedName("type") val type: String? = null
) : Parcelable
