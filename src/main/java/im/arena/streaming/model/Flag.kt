/*
 * Wraps a single boolean status that comes out false when the field is absent.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Extra document fields are skipped.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Flag(
        @SerializedName("status") val status: Boolean = false
): Parcelable
