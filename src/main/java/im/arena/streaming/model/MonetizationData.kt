/*
 * Wraps the ad unit strings read for monetization.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A document without adunits yields null rather than an empty list.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class MonetizationData(
    @SerializedName("adunits") val adunits: List<String>? = null
) : Parcelable
