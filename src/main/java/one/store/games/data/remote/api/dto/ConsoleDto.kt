/*
 * The console as the backend sends it. toConsole turns a missing image link, description or
 * extensions into empty strings, so in the Console those three are empty rather than null.
 */
package one.store.games.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class ConsoleDto(
    @SerializedName("id") val id: Long,
    @SerializedName("unique_identifier") val uniqueIdentifier: String,
    @SerializedName("name") val name: String,
    @SerializedName("server_image_link") val serverImageLink: String?,
    @SerializedName("tag") val tag: String,
    @SerializedName("description") val description: String?,
    @SerializedName("extensions") val extensions: String?,
    @SerializedName("is_supported") val isSupported: Boolean
)

fun ConsoleDto.toConsole() =
    Console(
        id = id,
        uniqueIdentifier = uniqueIdentifier,
        name = name,
        serverImageLink = serverImageLink.orEmpty(),
        tag = tag,
        description = description.orEmpty(),
        extensions = extensions.orEmpty(),
        isSupported = isSupported
    )
