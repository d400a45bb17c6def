package api.remote

import one.store.games.data.remote.api.dto.User
import one.store.games.data.remote.api.dto.toUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserLoader(private val holder: ApiGateway) {
    fun load(): Flow<ConsoleListResult<out User, Any?>?> {
        return flow {
            try {
                emit(DownloadInProgress())
                val accessToken = holder.authDataSource.session.currentToken()?.accessToken!!
                val response = holder.authDataSource.api.getUserFromToken(accessToken)
                emit(ConsoleListResult(response.toUser()))
            } catch (e: Exception) {
                emit(DownloadError(throwable = e.message))
            }
        }
    }
}
