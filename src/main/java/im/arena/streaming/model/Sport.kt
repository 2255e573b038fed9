/*
 * Carries a sport's key and name, both nullable and null by default, which Gson reads by the
 * annotated names and Parcels carry.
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
data class Sport(
    @SerializedName("key") val key: String? = null,
    @SerializedName("name") val name: String? = null
) : Parcelable
