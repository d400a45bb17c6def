/*
 * Fetches the user's subscription with the stored user id and access token and emits it wrapped as
 * a result, with no in-progress value first. Only a 404 is handled here: its error body is
 * reported and parsed, and one specific server message becomes an empty result. Every other
 * failure is thrown on to the collector.
 */
package api.remote

import logging.ErrorReporter
import logging.Logger
import api.state.ConsoleListResult
import api.state.DownloadResult
import one.store.games.data.remote.api.dto.SubscriptionExtended
import one.store.games.data.remote.api.dto.toSubscriptionExtended
import one.store.games.data.utils.GeneralErrorResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class SubscriptionFetcher(private val gateway: ServiceGateway) {
    fun fetch(): Flow<DownloadResult?> {
        return flow {
            try {
                val userId = gateway.authDataSource.tokenStore.userId
                val accessToken = gateway.authDataSource.tokenStore.accessTokenResponse?.accessToken!!
                val response = gateway.authDataSource.api.getUserSubscriptions(userId, accessToken)
                val subscription = response.toSubscriptionExtended()
                emit(ConsoleListResult(subscription))
            } catch (e: HttpException) {
                when (e.code()) {
                    404 -> {
                        val errorBody = e.response()?.errorBody()?.string()
                        val cls = ServiceGateway::class.java.simpleName
                        Logger.tag(cls)
                        ErrorReporter.report(errorBody)
                        val error = Gson().fromJson(errorBody, GeneralErrorResponse::class.java)
                        // A user without a subscription gets an empty result instead of an error.
                        if (error?.error == "No subscription found for the specified user.") {
                            emit(ConsoleListResult(null))
                        } else {
                            // Any other 404 message is rethrown as a plain exception carrying the
                            // server's text.
                            throw Exception(error.error)
                        }
                    }
                    else -> throw e
                }
            } catch (e: Exception) {
                // Because failures are rethrown rather than emitted, callers must catch them
                // themselves, unlike with the loaders that emit DownloadError.
                throw e
            }
        }
    }
}
