/*
 * Holds a named total as text, readable by Gson and Firestore and passed as a Parcelable.
 */
package im.arena.streaming.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Unknown Firestore fields are ignored when mapping.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Periods(
  @SerializedName("name") val name: String? = null,
  @SerializedName("total") val total: String? = null
) : Parcelable
