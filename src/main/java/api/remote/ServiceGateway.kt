package api.remote

import app.plans.PlanListLoader
import com.android.billingclient.api.Purchase
import datasource.AuthDataSource
import kotlinx.coroutines.flow.Flow
import one.store.games.data.remote.api.dto.Plan
import one.store.games.data.remote.api.dto.SubscriptionExtended
import one.store.games.data.remote.api.dto.toSubscriptionExtended

class ServiceGateway(@JvmField val authDataSource: AuthDataSource) {
    /** All plans of the backend (see [PlanListLoader]). */
    fun plans(): Flow<List<Plan>> = PlanListLoader(PlanRepository(authDataSource)).load()

    /** Registers the store's purchase of the plan with this tag as the signed-in user's subscription. */
    suspend fun purchase(tagName: String, purchase: Purchase, packageName: String): SubscriptionExtended {
        val store = authDataSource.tokenStore
        val params = hashMapOf<String, Any>(
            "tag_name" to tagName,
            "product_id" to purchase.products.first(),
            "order_id" to purchase.orderId.orEmpty(),
            "purchase_token" to purchase.purchaseToken,
            "package_name" to packageName,
        )
        return authDataSource.api.purchase(store.accessTokenResponse?.accessToken!!, store.userId, params)
            .toSubscriptionExtended()
    }

    /** Whether the signed-in user's plan is a paid one that has not expired. */
    fun isConnected(): Boolean {
        val store = authDataSource.tokenStore
        return getSubscription().type.let { it.isNotEmpty() && it != "1_day" } &&
            store.expiryTime * 1000 > System.currentTimeMillis()
    }

    /** The signed-in user's plan as the session keeps it ("1_day" is the free tier). */
    fun getSubscription(): SessionPlan = SessionPlan(authDataSource.tokenStore.planTagName)

    /** A plan by its tag name. */
    class SessionPlan(@JvmField val type: String)
}
