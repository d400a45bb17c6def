/*
 * Registers a new account. It emits an in-progress state, then posts the email, password, device
 * id and stored app config id using the stored access token. On success it emits
 * ConsoleListResult(true, null) and writes nothing to the token store.
 */
package api.remote

import api.state.ConsoleListResult
import api.state.DownloadError
import api.state.DownloadInProgress
import kotlinx.coroutines.flow.FlowCollector
import one.store.games.data.remote.api.dto.toUser
import retrofit2.HttpException
import logging.ErrorReporter
import logging.Logger

class SignUpUseCase(
	private val serviceGateway: ServiceGateway,
	private val email: String,
	private val password: String,
	private val androidId: String,
) {
	suspend operator fun invoke(downloadResult: FlowCollector<Any>) {
		try {
			downloadResult.emit(DownloadInProgress(null, null))
			with(serviceGateway.authDataSource) {
				val tokenEntity = tokenStore.accessTokenResponse
				// A null stored token makes the !! throw, and the generic Exception branch emits
				// that error.
				val userDto = api.signUp(
					token = tokenEntity?.accessToken!!,
					params = with(HashMap<String, Any>()) {
						this["email"] = email
						this["password"] = password
						this["android_id"] = androidId
						this["app_config_id"] = tokenStore.appConfigId
						this["version_code"] = 133
						return@with this
					}
				)
				userDto.toUser()
			}
			downloadResult.emit(ConsoleListResult(true, null))
		} catch (e: HttpException) {
			when (e.code()) {
				422 -> {
					// Only a 422 logs and reports the raw error body; other HTTP codes emit just
					// the exception message.
					val error = e.response()?.errorBody()?.string()
					Logger.log(ServiceGateway::class.java.simpleName)
					ErrorReporter.report(error)
					downloadResult.emit(
						DownloadError(
							null,
							error
						)
					)
				}
				
				else -> {
					downloadResult.emit(DownloadError(null, e.message()))
				}
			}
		} catch (e: Exception) {
			downloadResult.emit(DownloadError(null, e.message))
		}
	}
}
