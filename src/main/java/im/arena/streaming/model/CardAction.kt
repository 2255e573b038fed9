/*
 * Describes one card action read from Firestore or parsed by Gson. Every field is optional, so an
 * absent key leaves it null, or 0 for createdAt.
 */
package im.arena.streaming.model

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName

/**
 * Defaults on every parameter give Kotlin a no-argument constructor, which Firestore's object
 * mapper needs.
 */
@IgnoreExtraProperties
@Keep
data class CardAction(
        @SerializedName("type") val type:String? = null,
        @SerializedName("assetId") val assetId: String? = null,
        @SerializedName("value") val value: String? = null,
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("createdBy") val createdBy: String? = null,
        @SerializedName("sport") val sport: String? = null,
        @SerializedName("createdAt") val createdAt: Long = 0L,
        @SerializedName("key") val key: String? = null,
        @SerializedName("label") val label: String? = null
)
