/*
 * Carries one message's text, its title and an optional attached Media; a nested Media is written
 * into the same parcel.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Any field that is absent stays null.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Message(
    @SerializedName("text") val text: String? = null,
    @SerializedName("media") val media: Media? = null,
    @SerializedName("title") val title: String? = null
) : Parcelable
