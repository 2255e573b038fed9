/*
 * Pairs nested EventInfo and Publisher objects, each null when absent, into one parcelable value.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize requires EventInfo and Publisher to be parcelable as well.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Live(
        @SerializedName("eventInfo") val eventInfo: EventInfo? = null,
        @SerializedName("publisher") val publisher: Publisher? = null
): Parcelable
