/*
 * A plan as the backend sends it; toPlan copies each field one to one.
 */
package one.store.games.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The Google Play ids are read from google_play_id and base_plan_google_id.
 */
data class PlanDto(
    @SerializedName("name") val name: String,
    @SerializedName("tag_name") val tagName: String,
    @SerializedName("google_play_id") val googlePlayId: String,
    @SerializedName("base_plan_google_id") val basePlanGoogleId: String
)

fun PlanDto.toPlan() =
    Plan(
        name = name,
        tagName = tagName,
        googlePlayId = googlePlayId,
        basePlanGoogleId = basePlanGoogleId
    )
