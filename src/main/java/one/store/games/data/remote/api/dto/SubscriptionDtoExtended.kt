package one.store.games.data.remote.api.dto

import A5.b_2

data class SubscriptionDtoExtended(
    @b_2("is_returned") val isReturned: Boolean,
    @b_2("unique_id") val uniqueId: String,
    @b_2("price_amount") val priceAmount: Float,
    @b_2("is_auto_renewing") val isAutoRenewing: Boolean,
    @b_2("price_currency_code") val priceCurrencyCode: String,
    @b_2("start_time") val startTime: Long,
    @b_2("expiry_time") val expiryTime: Long,
    @b_2("auto_resume_time") val autoResumeTime: Long? = null,
    @b_2("status") val status: String,
    @b_2("order_id") val orderId: String,
    @b_2("country_code") val countryCode: String,
    @b_2("profile_name") val profileName: String? = null,
    @b_2("email_address") val emailAddress: String? = null,
    @b_2("profile_id") val profileId: String? = null,
    @b_2("first_name") val firstName: String? = null,
    @b_2("family_name") val familyName: String? = null,
    @b_2("google_play_token") val googlePlayToken: String? = null,
    @b_2("plan") val plan: PlanDto,
    @b_2("pending_plan") val pendingPlan: PlanDto?,
)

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
