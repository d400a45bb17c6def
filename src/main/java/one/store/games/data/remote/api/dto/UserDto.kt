package one.store.games.data.remote.api.dto

import A5.b_2

data class UserDto(
    @field:b_2("unique_id")
    val uniqueId: String,
    @field:b_2("email")
    val email: String,
    @field:b_2("name")
    val name: String?,
    @field:b_2("address")
    val address: String?,
    @field:b_2("phone")
    val phone: String? = null,
    @field:b_2("sex")
    val sex: String?,
    @field:b_2("age")
    val age: Int? = null,
    @field:b_2("is_verified")
    val isVerified: Boolean,
    @field:b_2("games_password")
    val gamesPassword: String? = null,
    @field:b_2("games_username")
    val gamesUsername: String? = null,
    @field:b_2("android_id")
    val androidId: String?,
    @field:b_2("app_config_unique_id")
    val appConfigUniqueId: String? = null,
    @field:b_2("version_unique_id")
    val versionUniqueId: String? = null,
    @field:b_2("plan_unique_id")
    val planUniqueId: String? = null,
    @field:b_2("subscription")
    val subscription: SubscriptionDto? = null
)
