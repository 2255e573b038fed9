/*
 * Each constant holds a table, a collection and the field names used for priority and creation
 * time.
 */
package im.arena.streaming.model

import androidx.annotation.Keep

@Keep
enum class QueryInfo(
    val table: String, val collection: String,
    val priority: String, val createAt: String
) {
    PLAY_BY_PLAY("events", "play-by-play", "priority", "createdAt"),
}
