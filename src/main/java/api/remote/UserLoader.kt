/*
 * Loads the user tied to the stored access token. It emits an in-progress value, then either the
 * converted user or an error value with the exception message, and a missing token ends in that
 * same error value.
 */
package api.remote

import api.state.ConsoleListResult
import api.state.DownloadError
import api.state.DownloadInProgress
import api.state.DownloadResult
import one.store.games.data.remote.api.dto.User
import one.store.games.data.remote.api.dto.toUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserLoader(private val holder: ApiGateway) {
    fun load(): Flow<DownloadResult?> {
        return flow {
            try {
                emit(DownloadInProgress())
                val accessToken = holder.authDataSource.tokenStore.accessTokenResponse?.accessToken!!
                val response = holder.authDataSource.api.getUserFromToken(accessToken)
                emit(ConsoleListResult(response.toUser()))
            } catch (e: Exception) {
                emit(DownloadError(throwable = e.message))
            }
        }
    }
}
