/*
 * A game shown in the store lists. The three flags are var and can change after the game is built;
 * toGame leaves both download flags false.
 */
package one.store.games.data.remote.api.dto

data class Game(
    val uniqueId: String,
    val name: String,
    val image: String?,
    val rating: Float,
    val versionName: String?,
    val language: String?,
    val fileName: String?,
    val downloadLink: String?,
    val console: Console?,
    var isFavourite: Boolean,
    var isDownloading: Boolean,
    var isDownloaded: Boolean
)
