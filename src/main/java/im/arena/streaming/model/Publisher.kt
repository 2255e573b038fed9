/*
 * Immutable publisher record that Gson fills from JSON through the @SerializedName keys, that
 * Firestore can read while skipping unknown document fields, and that @Parcelize lets pass through
 * Android bundles. Every property has a default, so the class gets a no-argument constructor,
 * which Firestore needs to build objects. Missing keys leave nulls or false.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@IgnoreExtraProperties
@Keep
@Parcelize
data class Publisher(
    @SerializedName("blocked")
    val blocked: Boolean = false,

    @SerializedName("deleted")
    val deleted: Boolean = false,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("config")
    val config: Config? = null,

    @SerializedName("_id")
    val _id: String? = null,

    @SerializedName("firebase")
    val firebase: Boolean = false,

    @SerializedName("websiteUrl")
    val websiteUrl: String? = null,

    @SerializedName("featureFlags")
    val featureFlags: HashMap<String, Flag>? = null,

    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("photoURL")
    val photo: String? = null,

    @SerializedName("monetizationData")
    val monetizationData: MonetizationData? = null
) : Parcelable
