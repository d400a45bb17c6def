/*
 * Requests a game download for the signed-in user and reports it as a cold flow: one in-progress
 * value, then either the converted game or an error value. Each collection reads the access token
 * and user id afresh from the token store. HTTP 403 and 404 responses are reported and their JSON
 * error bodies are parsed, while every other failure becomes an error carrying only the message.
 */
package api.remote

import logging.ErrorReporter
import logging.Logger
import api.state.ConsoleListResult
import api.state.DownloadError
import api.state.DownloadInProgress
import api.state.DownloadResult
import one.store.games.data.remote.api.dto.toGame
import one.store.games.data.utils.GeneralErrorResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GameDownloader(
    private val holder: ApiGateway,
    private val gameUniqueId: String,
    private val androidId: String,
    private val afterReview: Boolean,
    private val afterRewardedAd: Boolean,
) {
    fun download(): Flow<DownloadResult> {
        return flow {
            try {
                emit(DownloadInProgress())
                val token = holder.authDataSource.tokenStore.accessTokenResponse?.accessToken!!
                val userId = holder.authDataSource.tokenStore.userId
                val body = hashMapOf<String, Any>(
                    "game_unique_id" to gameUniqueId,
                    "android_id" to androidId,
                    "is_after_review" to if (afterReview) 1 else 0,
                    "is_after_rewarded_ad" to if (afterRewardedAd) 1 else 0
                )
                val response = holder.authDataSource.api.downloadGame(token, userId, body)
                emit(ConsoleListResult(response.toGame()))
            } catch (e: HttpException) {
                if (e.code() == 404 || e.code() == 403) {
                    val errorBody = e.response()?.errorBody()?.string()
                    val cls = ApiGateway::class.java.simpleName
                    Logger.tag(cls)
                    ErrorReporter.report(e.code())
                    // If the error body parses to null, the flow ends after the in-progress value
                    // with no result or error.
                    val error = Gson().fromJson(errorBody, GeneralErrorResponse::class.java)
                        ?: return@flow
                    emit(DownloadError(error = error, throwable = errorBody))
                } else emit(DownloadError(throwable = e.message))
            } catch (e: Exception) {
                emit(DownloadError(throwable = e.message))
            }
        }
    }
}
