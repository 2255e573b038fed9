/*
 * Holds a question and its options keyed by string, parcelled together with the nested Option
 * values.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * When absent, options is null rather than an empty map.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Poll(
  @SerializedName("question") val question: String? = null,
  @SerializedName("options") val options: HashMap<String, Option>? = null
) : Parcelable
