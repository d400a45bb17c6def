package one.store.games.data.remote.api.dto

import A5.b_2

data class VersionDto(
    @field:b_2("unique_id")
    val uniqueId: String,
    @field:b_2("code")
    val code: Int,
    @field:b_2("name")
    val name: String,
    @field:b_2("description")
    val description: String
)
