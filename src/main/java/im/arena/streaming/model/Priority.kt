/*
 * Names a sort order and converts it to Firestore's Query.Direction.
 */
package im.arena.streaming.model

import androidx.annotation.Keep
import com.google.firebase.firestore.Query

@Keep
enum class Priority {
    ASCENDING, DESCENDING;

    companion object {

        /**
         * Normalize Direction.
         */
        fun normalize(priorityOrderBy: Priority): Query.Direction {
            // This when covers both constants, so adding one without a branch will not compile.
            return when (priorityOrderBy) {
                ASCENDING -> Query.Direction.ASCENDING
                DESCENDING -> Query.Direction.DESCENDING
            }
        }
    }
}
