package api.remote

import app.plans.PlanListLoader
import datasource.AuthDataSource
import kotlinx.coroutines.flow.Flow
import one.store.games.data.remote.api.dto.Plan

class ServiceGateway(@JvmField val authDataSource: AuthDataSource) {
    /** All plans of the backend (see [PlanListLoader]). */
    fun plans(): Flow<List<Plan>> = PlanListLoader(PlanRepository(authDataSource)).load()
}
