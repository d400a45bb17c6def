/*
 * The app config as the backend sends it, and its mapping to the AppConfig the app uses.
 */
package one.store.games.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class AppConfigDto(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("is_tv_check") val isTvCheck: Boolean,
    @SerializedName("is_settings_enabled") val isSettingsEnabled: Boolean,
    @SerializedName("is_sign_in_by_pass_enabled") val isSignInByPassEnabled: Boolean,
    @SerializedName("advertisements") val advertisements: List<AdvertisementDto>?
)

/**
 * A missing advertisements list becomes an empty one, and is_tv_check moves to the private
 * tvCheck, which is read through isTvCheckConfig.
 */
fun AppConfigDto.toAppConfig() =
    AppConfig(
        uniqueId = uniqueId,
        tvCheck = isTvCheck,
        isSettingsEnabled = isSettingsEnabled,
        isSignInByPassEnabled = isSignInByPassEnabled,
        advertisements = advertisements.orEmpty()
    )
