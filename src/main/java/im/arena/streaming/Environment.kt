/*
 * Lists the selectable backend base URLs, each held as a string value.
 */
package im.arena.streaming

import androidx.annotation.Keep

@Keep
enum class Environment(val value: String) {
    PRODUCTION(" https://cached-api.streaming.example"),
    DEVELOPMENT(" https://cached-api-dev.streaming.example/"),
}
