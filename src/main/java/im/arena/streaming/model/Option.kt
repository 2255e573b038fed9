/*
 * Describes one option with a title and a total count.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A missing total reads as 0 and a missing title as null.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Option(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("title") val title: String? = null
) : Parcelable
