/*
 * Refreshes the subscription details kept in the token store by copying the plan tag name, start
 * time and expiry time from the fetched subscription. Any exception is caught and reported instead
 * of thrown, so a failed fetch or conversion leaves the stored values as they were.
 */
package api.remote

import kotlinx.coroutines.CoroutineScope
import one.store.games.data.remote.api.dto.toSubscriptionExtended

class SubscriptionSync(private val gateway: ServiceGateway) {
    suspend fun sync(scope: CoroutineScope) {
        try {
            val userId = gateway.authDataSource.tokenStore.userId
            val accessToken = gateway.authDataSource.tokenStore.accessTokenResponse?.accessToken!!
            val subscriptionDto = gateway.authDataSource.api.getUserSubscriptions(userId, accessToken)
            val subscription = subscriptionDto.toSubscriptionExtended()
            with(gateway.authDataSource.tokenStore) {
                planTagName = subscription.plan.tagName
                startTime = subscription.startTime
                expiryTime = subscription.expiryTime
            }
            "getUserSubscription".logTag()
            reportSuccess()
        } catch (e: Exception) {
            "getUserSubscription".logTag()
            reportFailure()
        }
    }
}
