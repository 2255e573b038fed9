/*
 * Minimal sender identity with nullable defaults, mapped from JSON keys by Gson and parcelable for
 * bundles.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All-default parameters give the no-argument constructor Firestore needs, and extra document
 * fields are ignored.
 */
@IgnoreExtraProperties
@Keep
@Parcelize
data class Sender(
    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("photoURL")
    val photoURL: String? = null,

    @SerializedName("displayName")
    val displayName: String? = null
) : Parcelable
