/*
 * Carries a club's key, name and image as nullable strings, filled from Firestore or JSON and
 * parcelable between components.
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
data class GolfClub(
        @SerializedName("key") val key: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("image") val image: String? = null
): Parcelable
