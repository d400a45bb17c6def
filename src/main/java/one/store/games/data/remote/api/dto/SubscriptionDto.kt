package one.store.games.data.remote.api.dto

fun SubscriptionDto.toSubscription() =
    Subscription(
        isReturned = isReturned,
        uniqueId = uniqueId,
        priceAmount = priceAmount,
        isAutoRenewing = isAutoRenewing,
        priceCurrencyCode = priceCurrencyCode,
        startTime = startTime,
        countryCode = countryCode,
        profileName = profileName,
        emailAddress = emailAddress,
        profileId = profileId,
        expiryTime = expiryTime,
        orderId = orderId,
        autoResumeTime = autoResumeTime,
        firstName = firstName,
        familyName = familyName,
        status = status
    )
