/*
 * Carries an optional key and name pair, read from JSON through Gson or from Firestore documents.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Defaults on every field let Firestore build it without arguments.
 */
@Parcelize
@Keep
@IgnoreExtraProperties
data class Position(
    @SerializedName("key") val key: String? = null,
    @SerializedName("name") val name: String? = null
) : Parcelable
