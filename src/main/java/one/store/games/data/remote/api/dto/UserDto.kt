/*
 * Describes a user record as received from the remote API. Each property is bound to its
 * snake_case JSON key through Gson's SerializedName annotation on the backing field. toUser turns
 * this record into the User model.
 */
package one.store.games.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Only uniqueId, email and isVerified are non-nullable. The nullable parameters that default to
 * null can be left out when the class is constructed from Kotlin code.
 */
data class UserDto(
    @field:SerializedName("unique_id")
    val uniqueId: String,
    @field:SerializedName("email")
    val email: String,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("address")
    val address: String?,
    @field:SerializedName("phone")
    val phone: String? = null,
    @field:SerializedName("sex")
    val sex: String?,
    @field:SerializedName("age")
    val age: Int? = null,
    @field:SerializedName("is_verified")
    val isVerified: Boolean,
    @field:SerializedName("games_password")
    val gamesPassword: String? = null,
    @field:SerializedName("games_username")
    val gamesUsername: String? = null,
    @field:SerializedName("android_id")
    val androidId: String?,
    @field:SerializedName("app_config_unique_id")
    val appConfigUniqueId: String? = null,
    @field:SerializedName("version_unique_id")
    val versionUniqueId: String? = null,
    @field:SerializedName("plan_unique_id")
    val planUniqueId: String? = null,
    @field:SerializedName("subscription")
    val subscription: SubscriptionDto? = null
)
