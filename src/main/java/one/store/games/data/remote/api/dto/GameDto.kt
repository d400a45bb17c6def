/*
 * A game as the backend sends it, with its console, and its mapping to Game.
 */
package one.store.games.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class GameDto(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String?,
    @SerializedName("rating") val rating: Float?,
    @SerializedName("version_name") val versionName: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("file_name") val fileName: String?,
    @SerializedName("download_link") val downloadLink: String?,
    @SerializedName("console") val console: ConsoleDto?,
    @SerializedName("is_favourite") val isFavourite: Boolean?
)

/**
 * A missing rating becomes 0 and a missing is_favourite becomes false. isDownloading and
 * isDownloaded always start false, so whatever knows the local state must set them. The nested
 * console is mapped only when it is present.
 */
fun GameDto.toGame() =
    Game(
        uniqueId = uniqueId,
        name = name,
        image = image,
        rating = rating ?: 0f,
        versionName = versionName,
        language = language,
        fileName = fileName,
        downloadLink = downloadLink,
        console = console?.toConsole(),
        isFavourite = isFavourite ?: false,
        isDownloading = false,
        isDownloaded = false
    )
