/*
 * Emits a progress state, makes sure the shared token storage holds an unexpired app token
 * (fetching a new one on the IO dispatcher if not), then loads the app config and stores its id;
 * any exception becomes an error state.
 */
package app.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import logging.Logger
import one.store.games.data.remote.api.dto.toAppConfig
import api.state.ConsoleListResult
import api.state.DownloadError
import api.state.DownloadInProgress

internal fun checkAppAccessToken(component: AuthComponent) = flow {
    try {
        emit(DownloadInProgress(null, null))
        val storage = component.authDataSource.tokenStorage
        var tokenValid = false
        // Reuse the stored token while it is not empty and has not expired
        if (storage.accessTokenResponse != null
            && storage.accessTokenResponse?.accessToken?.isEmpty() != true
            && System.currentTimeMillis() - storage.lastTokenTime <= storage.accessTokenResponse!!.expiresIn * 1000
        ) {
            Logger.tag(AuthComponent::class.java.simpleName)
            ErrorReporter.log()
            // For example, with expiresIn 3600 the token is reused until 3,600,000 ms have passed
            // since lastTokenTime.
            tokenValid = true
        }
        if (!tokenValid) {
            val response = withContext(Dispatchers.IO) {
                fetchAppAccessToken(component)
            }
            storage.accessTokenResponse = response
            // Expiry for later calls is measured from this moment.
            storage.lastTokenTime = System.currentTimeMillis()
        }
        // This must come after the token step because fetchAppConfig reads the token from storage.
        val configDto = withContext(Dispatchers.IO) {
            fetchAppConfig(component)
        }
        storage.appConfigId = configDto.toAppConfig().uniqueId
        emit(ConsoleListResult(true, null))
    } catch (e: Exception) {
        Logger.tag("CheckAppAccessToken")
        ErrorReporter.report(e.message)
        // Any failure, including a missing token, ends the flow with this state instead of
        // throwing to the collector.
        emit(DownloadError(null, e.message))
    }
}
