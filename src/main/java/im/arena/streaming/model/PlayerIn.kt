/*
 * Carries the same four player fields as Player, in a different order, so positional construction
 * and destructuring differ.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Missing keys stay null, and extra Firestore fields are skipped.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class PlayerIn(
  @SerializedName("image") val image: String? = null,
  @SerializedName("pid") val pid: String? = null,
  @SerializedName("name") val name: String? = null,
  @SerializedName("type") val type: String? = null
) : Parcelable
