package appconfig

import api.remote.AuthUseCases
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.store.games.data.remote.api.dto.toAppConfig
import api.state.ConsoleListResult

/**
 * Loads application configuration from the remote API.
 *
 * Requires a stored access token; the response is mapped to the
 * domain model before it is emitted.
 */
class AppConfigLoader(
    private val authUseCases: AuthUseCases
) {

    /**
     * Each collection repeats the token check and the request.
     */
    fun load(): Flow<ConsoleListResult> = flow {
        val accessToken = authUseCases.authDataSource.tokenStore.accessTokenResponse?.accessToken
        // Fails the flow with NullPointerException when no token is stored, so no request is sent
        // and nothing is emitted.
        accessToken!!

        val params = HashMap<String, Any>()
        params["version_code"] = 133

        val dto = authUseCases.authDataSource.api
            .getAppConfig(accessToken, params)
            .toAppConfig()

        emit(ConsoleListResult(dto))
    }
}
