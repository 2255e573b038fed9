/*
 * Holds one play event read from JSON through Gson or from Firestore, with every field optional.
 */
package im.arena.streaming.model

import androidx.annotation.Keep

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a null default, Kotlin also emits a no-argument constructor, which
 * Firestore needs to create the object. Document fields with no matching property are ignored.
 */
@IgnoreExtraProperties
@Keep
data class Action(
    @SerializedName("player") val player: Player? = null,
    @SerializedName("team") val team: Team? = null,
    @SerializedName("golfClub") val golfClub: GolfClub? = null,
    @SerializedName("playerIn") val playerIn: PlayerIn? = null,
    @SerializedName("playerOut") val playerOut: PlayerOut? = null,
    @SerializedName("type") val type: Type? = null,
    @SerializedName("time") val time: Int? = null,
    @SerializedName("matchTime") val matchTime: Int? = null,
    @SerializedName("timeSec") val timeSec: Int? = null,
    @SerializedName("period") val period: String? = null,
)
