/*
 * Turns sort-order strings into OrderBy values, and those into Firestore query directions.
 */
package im.arena.streaming.model

import androidx.annotation.Keep
import com.google.firebase.firestore.Query

@Keep
enum class OrderBy(val value: String) {
  NEWEST("newest"),
  OLDEST("oldest");

  companion object {
    fun normalize(dateOrderBy: OrderBy) =
      when (dateOrderBy) {
        NEWEST -> Query.Direction.DESCENDING
        OLDEST -> Query.Direction.ASCENDING
      }

    fun normalize(order: String?): OrderBy {
      // Null means NEWEST; case is ignored, and every other string, even an unknown one, yields
      // OLDEST.
      val _order = order?.toLowerCase() ?: NEWEST.value
      return if(_order == NEWEST.value) NEWEST else OLDEST
    }
  }
}
