/*
 * Signs a user in: it logs in with the stored access token, saves the login response as the new
 * token, fetches the user with it and copies the user's details into the token store. Success
 * emits ConsoleListResult(true, null). HTTP failures become DownloadError values chosen by status
 * code, and any other exception is logged, reported and emitted with its message.
 */
package api.remote

import api.state.ConsoleListResult
import api.state.DownloadError
import api.state.DownloadInProgress
import app.auth.AuthComponent
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import one.store.games.data.remote.api.dto.toUser
import one.store.games.data.utils.GeneralErrorResponse
import one.store.games.data.utils.LoginErrorResponse
import one.store.games.data.utils.ValidationErrorResponse
import retrofit2.HttpException
import logging.ErrorReporter
import logging.Logger

class SignInUserUseCase(
	private val authComponent: AuthComponent,
	private val email: String,
	private val password: String,
	private val androidId: String,
	private val isTvDevice: Boolean
) {
	suspend operator fun invoke(downloadResult: FlowCollector<Any>) {
		try {
			downloadResult.emit(DownloadInProgress(null, null))
			
			val user = with(authComponent.authDataSource) {
				val tokenEntity = tokenStore.accessTokenResponse
				// A null stored token makes the !! throw, and that error is handled by the generic
				// Exception branch.
				val response = api.login(
					token = tokenEntity?.accessToken!!,
					params = with(HashMap<String, Any>()) {
						this["email"] = email
						this["password"] = password
						this["android_id"] = androidId
						this["version_code"] = 133
						// The flag is sent as 1 or 0 rather than as a boolean.
						val isTvDeviceConst = if (isTvDevice) 1 else 0
						this["is_tv_device"] = isTvDeviceConst
						return@with this
					}
				)
				// The token and its time are saved before the user fetch, so they stay updated
				// even if that fetch fails.
				tokenStore.accessTokenResponse = response
				tokenStore.lastTokenTime = System.currentTimeMillis()
				val token = tokenStore.accessTokenResponse?.accessToken!!
				val userDto = api.getUserFromToken(token)
				return@with userDto.toUser()
			}
			with(authComponent.authDataSource) {
				tokenStore.userId = user.uniqueId
				tokenStore.email = user.email
				tokenStore.name = user.name ?: ""
				tokenStore.planTagName = user.subscriptionDto?.plan?.tagName ?: ""
				// Without a subscription, start and expiry times are stored as -1; a missing name
				// or plan tag is stored as an empty string.
				tokenStore.startTime = user.subscriptionDto?.startTime ?: -1
				tokenStore.expiryTime = user.subscriptionDto?.expiryTime ?: -1
			}
			downloadResult.emit(ConsoleListResult(true, null))
		} catch (e: HttpException) {
			// The error body is read once here, and every status branch uses that same string.
			val errorBodyString = e.response()?.errorBody()?.string()
			when (e.code()) {
				400 -> {
					val errorResponse = Gson().fromJson(errorBodyString, LoginErrorResponse::class.java)
					// For 400, and likewise for 403 and 404, a body that parses to null emits
					// nothing, so the collector sees only the in-progress state.
					if (errorResponse != null) {
						downloadResult.emit(
							DownloadError(
								null,
								errorResponse.error
							)
						)
					}
				}
				
				422 -> {
					val validationError = Gson().fromJson(errorBodyString, ValidationErrorResponse::class.java)
					downloadResult.emit(
						DownloadError(
							validationError,
							errorBodyString
						)
					)
				}
				
				403, 404 -> {
					val generalError = Gson().fromJson(errorBodyString, GeneralErrorResponse::class.java)
					if (generalError != null) {
						downloadResult.emit(
							DownloadError(
								generalError,
								errorBodyString
							)
						)
					}
				}
				
				500 -> {
					// A 500 ignores the body and emits a fixed message.
					downloadResult.emit(DownloadError(null, "Something went wrong"))
				}
				
				else -> downloadResult.emit(DownloadError(null, errorBodyString))
			}
		} catch (e: Exception) {
			Logger.log("SignInUserUseCase")
			ErrorReporter.report()
			downloadResult.emit(DownloadError(null, e.message))
		}
	}
}
