/*
 * One advertisement of the app config, read by Gson from name, type and ad_id.
 */
package one.store.games.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class AdvertisementDto(
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("ad_id") val adId: String
)
