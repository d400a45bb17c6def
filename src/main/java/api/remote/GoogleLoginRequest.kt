package api.remote

import app.console.AccountRepository
import api.state.ConsoleListResult
import api.state.DownloadError
import api.state.DownloadInProgress
import api.state.DownloadResult
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorReporter
import logging.Logger
import one.store.games.data.utils.GeneralErrorResponse
import retrofit2.HttpException

/** Body of [AccountRepository.loginWithGoogle]: backend social login with the Google id token, then the user is stored. */
class GoogleLoginRequest(
    private val repository: AccountRepository,
    private val provider: String,
    private val name: String,
    private val email: String,
    private val photoUrl: String,
    private val rememberMe: Boolean,
    private val idToken: String,
) : suspend (FlowCollector<DownloadResult>) -> Unit {

    /**
     * Emits DownloadInProgress first, then ends with either ConsoleListResult(true) or a
     * DownloadError for any Exception thrown on the way, so collectors always see a closing state
     * after progress.
     */
    override suspend fun invoke(collector: FlowCollector<DownloadResult>) {
        try {
            collector.emit(DownloadInProgress())
            val tokenStore = repository.session.tokenStore
            // Sends the stored access token with the request. With no stored token the !! throws,
            // and the last catch turns that into a DownloadError carrying the exception message.
            val response = repository.session.api.googleLogin(
                token = tokenStore.accessTokenResponse?.accessToken!!,
                params = hashMapOf(
                    "provider" to provider,
                    "name" to name,
                    "email" to email,
                    "photo_url" to photoUrl,
                    "remember_me" to rememberMe,
                    "id_token" to idToken,
                )
            )
            // The new token and its time are stored before syncUserProfile runs, so the sync sees
            // the logged-in token.
            tokenStore.accessTokenResponse = response
            tokenStore.lastTokenTime = System.currentTimeMillis()
            repository.syncUserProfile()
            collector.emit(ConsoleListResult(true))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            Logger.tag(AccountRepository::class.java.simpleName)
            ErrorReporter.report(errorBody)
            // The error body becomes a GeneralErrorResponse when Gson can parse it. If it is
            // missing or unparseable, error is null and the raw body is still passed as the
            // message.
            collector.emit(DownloadError(runCatching { Gson().fromJson(errorBody, GeneralErrorResponse::class.java) }.getOrNull(), errorBody))
        } catch (e: Exception) {
            collector.emit(DownloadError(throwable = e.message))
        }
    }
}
