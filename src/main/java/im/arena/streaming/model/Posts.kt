/*
 * Describes one post as read from Gson JSON or a Firestore document, with nested message, action,
 * poll, card, sender and social-sharing objects. Every property has a default, so missing fields
 * come out as null, false or 0. A createdAt or priority of 0 therefore cannot be told apart from
 * an absent value.
 */
package im.arena.streaming.model

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName

@Keep
@IgnoreExtraProperties
data class Posts(
    @SerializedName("key") val key: String? = null,
    @SerializedName("arenaPost") val arenaPost: Boolean = false,
    @SerializedName("backgroundColor") val backgroundColor: String? = null,
    @SerializedName("message") val message: Message? = null,
    @SerializedName("owner") val owner: String? = null,
    @SerializedName("action") val action: Action? = null,
    @SerializedName("event") val event: String? = null,
    @SerializedName("createdAt") val createdAt: Long = 0,
    @SerializedName("editorName") val editorName: Boolean = false,
    @SerializedName("assetIds") val assetIds: List<String>? = null,
    @SerializedName("publisherId") val publisherId: String? = null,
    @SerializedName("poll") val poll: Poll? = null,
    @SerializedName("pendingAssets") val pendingAssets: Boolean = false,
    @SerializedName("device") val device: String? = null,
    @SerializedName("card") val card: Card? = null,
    @SerializedName("postToSocialAccounts") val postToSocialAccounts: PostToSocialAccounts? = null,
    @SerializedName("summary") val summary: Boolean = false,
    @SerializedName("priority") val priority: Int = 0,
    @SerializedName("sender") val sender: Sender? = null
)
