/*
 * Holds the richer subscription record from the API and converts it into SubscriptionExtended.
 * Beyond the basic fields it carries a Google Play token, a current plan and an optional pending
 * plan. Gson builds the DTO from the snake_case keys in each annotation. toSubscriptionExtended
 * then copies the scalar fields as they are and hands both nested plans to toPlan.
 */
package one.store.games.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * plan is declared non-null while pendingPlan may be null. Gson fills the fields reflectively, so
 * during parsing neither the declared nullability nor the "= null" defaults are enforced.
 */
data class SubscriptionDtoExtended(
    @SerializedName("is_returned") val isReturned: Boolean,
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("price_amount") val priceAmount: Float,
    @SerializedName("is_auto_renewing") val isAutoRenewing: Boolean,
    @SerializedName("price_currency_code") val priceCurrencyCode: String,
    @SerializedName("start_time") val startTime: Long,
    @SerializedName("expiry_time") val expiryTime: Long,
    @SerializedName("auto_resume_time") val autoResumeTime: Long? = null,
    @SerializedName("status") val status: String,
    @SerializedName("order_id") val orderId: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("profile_name") val profileName: String? = null,
    @SerializedName("email_address") val emailAddress: String? = null,
    @SerializedName("profile_id") val profileId: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("family_name") val familyName: String? = null,
    @SerializedName("google_play_token") val googlePlayToken: String? = null,
    @SerializedName("plan") val plan: PlanDto,
    @SerializedName("pending_plan") val pendingPlan: PlanDto?,
)

/**
 * Every scalar field passes through unchanged, including googlePlayToken. plan is always converted
 * with toPlan. pendingPlan is converted only when present and otherwise stays null through the
 * safe call, so no conversion runs for a missing pending plan.
 */
fun SubscriptionDtoExtended.toSubscriptionExtended() =
    SubscriptionExtended(
        isReturned = isReturned,
        uniqueId = uniqueId,
        priceAmount = priceAmount,
        isAutoRenewing = isAutoRenewing,
        priceCurrencyCode = priceCurrencyCode,
        startTime = startTime,
        expiryTime = expiryTime,
        autoResumeTime = autoResumeTime,
        status = status,
        orderId = orderId,
        countryCode = countryCode,
        profileName = profileName,
        emailAddress = emailAddress,
        profileId = profileId,
        firstName = firstName,
        familyName = familyName,
        googlePlayToken = googlePlayToken,
        plan = plan.toPlan(),
        pendingPlan = pendingPlan?.toPlan()
    )
