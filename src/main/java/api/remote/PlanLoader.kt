/*
 * Fetches one plan by id with the stored access token. It emits an in-progress value, then the
 * converted plan or an error value holding the exception message, so nothing is thrown to the
 * collector.
 */
package api.remote

import api.state.ConsoleListResult
import api.state.DownloadError
import api.state.DownloadInProgress
import api.state.DownloadResult
import app.console.ApiHolder
import one.store.games.data.remote.api.dto.Plan
import one.store.games.data.remote.api.dto.toPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlanLoader(private val holder: ApiHolder, private val planId: String) {
    fun load(): Flow<DownloadResult?> {
        return flow {
            try {
                emit(DownloadInProgress())
                // A missing token makes the !! throw, and the catch below turns that into an error
                // value.
                val accessToken = holder.authDataSource.tokenStore.accessTokenResponse?.accessToken!!
                val response = holder.authDataSource.api.getPlanById(accessToken, planId)
                emit(ConsoleListResult(response.toPlan()))
            } catch (e: Exception) {
                emit(DownloadError(throwable = e.message))
            }
        }
    }
}
