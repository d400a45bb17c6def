/*
 * Wire form of an app version, with each Gson key bound per field; toVersion maps it onto the
 * Version model.
 */
package one.store.games.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class VersionDto(
    @field:SerializedName("unique_id")
    val uniqueId: String,
    @field:SerializedName("code")
    val code: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("description")
    val description: String
)
