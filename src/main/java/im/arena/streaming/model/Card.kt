/*
 * Holds one card's content, styling and action as read from Firestore documents or JSON through
 * Gson. Every field is nullable and defaults to null, so a source that omits a key leaves that
 * property null, and callers must handle a null for each value.
 */
package im.arena.streaming.model

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName

/**
 * Firestore skips document fields with no matching property rather than warning. Keep stops code
 * shrinking from removing or renaming the class, which reflection-based mapping relies on. Because
 * every parameter has a default, Kotlin also emits the no-argument constructor Firestore needs.
 */
@IgnoreExtraProperties
@Keep
data class Card(
    @SerializedName("image")
    val image: String ? = null,
    @SerializedName("action")
    val action: CardAction ? = null,
    @SerializedName("cardMaster")
    val cardMaster: String ? = null,
    @SerializedName("text")
    val text: String ? = null,
    @SerializedName("category")
    val category: String ? = null,
    @SerializedName("title")
    val title: String ? = null,
    @SerializedName("cardTemplateType")
    val cardTemplateType: String ? = null,
    @SerializedName("buttonText")
    val buttonText: String ? = null,
    @SerializedName("hoverColor")
    val hoverColor: String ? = null,
    @SerializedName("textButtonColor")
    val textButtonColor: String ? = null,
    @SerializedName("textColor")
    val textColor: String ? = null,
    @SerializedName("cardType")
    val cardType: String ? = null,
    @SerializedName("urlParameter")
    val urlParameter: String ? = null,
    @SerializedName("buttonsColor")
    val buttonsColor: String ? = null,
    @SerializedName("cardName")
    val cardName: String ? = null,
    @SerializedName("key")
    val key: String ? = null,
    @SerializedName("titleColor")
    val titleColor: String ? = null,
    @SerializedName("backgroundColor")
    val backgroundColor: String ? = null,
    @SerializedName("urlParameterMobile")
    val urlParameterMobile: String ? = null,
    @SerializedName("link")
    val link: String ? = null
)
