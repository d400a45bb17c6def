/*
 * Token answer of the token and sign-in calls, as Gson reads it.
 */
package one.store.games.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class AccessTokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Long
)
