/*
 * Holds an event's settings and metadata as one immutable value, filled from JSON through Gson,
 * whose keys are fixed by each SerializedName, or from a Firestore document. It is passed between
 * Android components as a Parcelable. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor on the JVM. When Gson finds that constructor it uses it, so
 * a missing key keeps its default: false, 0 or null.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Firestore skips document fields that match no property here instead of warning about them. Keep
 * stops shrinking from renaming or removing the class, which reflection-based mapping relies on.
 * Parcelize generates the Parcel writing code and CREATOR from the constructor properties.
 */
@IgnoreExtraProperties
@Keep
@Parcelize
data class EventInfo(
    @SerializedName("isFirestore")
    val isFirestore: Boolean = false,
    @SerializedName("adsIsEnabled")
    val adsIsEnabled: Boolean = false,
    @SerializedName("presenceId")
    val presenceId: String? = null,
    @SerializedName("chatRoom")
    val chatRoom: Boolean = false,
    @SerializedName("chatType")
    val chatType: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("sport")
    val sport: Sport? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("reactionType")
    val reactionType: String? = null,
    @SerializedName("statusBar")
    val statusBar: Boolean = false,
    @SerializedName("infoTab")
    val infoTab: Boolean = false,
    @SerializedName("share")
    val share: Boolean = false,
    @SerializedName("scoreBar")
    val scoreBar: Boolean = false,
    @SerializedName("voting")
    val voting: Boolean = false,
    @SerializedName("commentIsEnabled")
    val commentIsEnabled: Boolean = false,
    @SerializedName("chatPosition")
    val chatPosition: String? = null,
    @SerializedName("soundAlert")
    val soundAlert: Boolean = false,
    @SerializedName("showEventTitle")
    val showEventTitle: Boolean = false,
    @SerializedName("timeTitleColor")
    val timeTitleColor: String? = null,
    @SerializedName("pagination")
    val pagination: Int = 0,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("modifiedAt")
    val modifiedAt: String? = null,
    @SerializedName("streams")
    val streams: List<String>? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("streamPin")
    val streamPin: String? = null,
    @SerializedName("startDate")
    val startDate: Long = 0,
    @SerializedName("liveblogLayout")
    val liveblogLayout: String? = null,
    @SerializedName("autoPlayByPlay")
    val autoPlayByPlay: Boolean = false,
    @SerializedName("name")
    val name: String? = null
): Parcelable
