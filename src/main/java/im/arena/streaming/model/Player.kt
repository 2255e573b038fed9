/*
 * Describes one player by name, image, type and pid, for Gson or Firestore mapping and Parcelable
 * passing.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Null defaults on every field give the no-argument constructor that Firestore mapping needs.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Player(
  @SerializedName("name") val name: String? = null,
  @SerializedName("image") val image: String? = null,
  @SerializedName("type") val type: String? = null,
  @SerializedName("pid") val pid: String? = null
) : Parcelable
