/*
 * Holds configuration switches and text settings that Firestore or Gson can fill and that can be
 * passed between Android components as a Parcelable.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Missing fields keep their defaults, so enforceDomainSecurity stays false.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Config(
        @SerializedName("enforceDomainSecurity") val enforceDomainSecurity: Boolean = false,
        @SerializedName("language") val language: String? = null,
        @SerializedName("periodTimeFormat") val periodTimeFormat: String? = null,
        @SerializedName("summaryWord") val summaryWord: String? = null
): Parcelable
