package api.remote

import app.plans.PlanListLoader
import datasource.AuthDataSource
import kotlinx.coroutines.flow.Flow
import one.store.games.data.remote.api.dto.Plan

class ServiceGateway(@JvmField val authDataSource: AuthDataSource) {
    /** All plans of the backend (see [PlanListLoader]). */
    fun plans(): Flow<List<Plan>> = PlanListLoader(PlanRepository(authDataSource)).load()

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
