/*
 * Wraps an optional list of Facebook ids that can be parcelled, or read from JSON or Firestore;
 * the list is null when absent.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
@IgnoreExtraProperties
data class PostToSocialAccounts(
    @SerializedName("facebookIds") val facebookIds: List<String>? = null
) : Parcelable
