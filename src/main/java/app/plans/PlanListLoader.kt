/*
 * Fetches all plans with the stored access token and emits them once as a converted list. Nothing
 * is caught, so request failures or a missing token reach the collector.
 */
package app.plans

import api.remote.PlanRepository
import one.store.games.data.remote.api.dto.Plan
import one.store.games.data.remote.api.dto.toPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlanListLoader(private val gateway: PlanRepository) {
    fun load(): Flow<List<Plan>> {
        return flow {
            val token = gateway.authDataSource.tokenStore.accessTokenResponse?.accessToken!!
            val response = gateway.authDataSource.api.getPlans(token)
            emit(response.map { it.toPlan() })
        }
    }
}
