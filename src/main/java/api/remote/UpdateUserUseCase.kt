/*
 * Sends a Firebase token to the user-update endpoint if the stored access token is present and not
 * expired, then emits the updated user as ConsoleListResult(user, null).
 */
package api.remote

import api.state.ConsoleListResult
import api.state.DownloadError
import api.state.DownloadInProgress
import kotlinx.coroutines.flow.FlowCollector
import one.store.games.data.remote.api.dto.toUser

class UpdateUserUseCase(
	private val apiGateway: ApiGateway,
	private val firebaseToken: String
) {
	suspend operator fun invoke(downloadResult: FlowCollector<Any>) {
		try {
			downloadResult.emit(DownloadInProgress(null, null))
			// expiresIn is read as seconds against a millisecond clock, so with expiresIn 3600 the
			// token is accepted until 3,600,000 ms after lastTokenTime.
			val user = with(apiGateway.authDataSource) {
				// Only an empty access token is rejected here; a missing one fails at the !! below
				if (tokenStore.accessTokenResponse != null &&
					tokenStore.accessTokenResponse?.accessToken?.isEmpty() != true &&
					(System.currentTimeMillis() - tokenStore.lastTokenTime) <= tokenStore.accessTokenResponse!!
						.expiresIn * 1_000
				) {
					val token = tokenStore.accessTokenResponse?.accessToken!!
					val params = with(HashMap<String, Any>()) {
						this["firebase_token"] = firebaseToken
						return@with this
					}
					val userResponse = api.updateUser(token, params)
					return@with userResponse.toUser()
				} else {
					downloadResult.emit(DownloadError(null, "NULL or expired user token"))
					// Because with is inline, this return exits invoke itself and skips the
					// success emit.
					return
				}
			}
			downloadResult.emit(ConsoleListResult(user, null))
		} catch (e: Exception) {
			downloadResult.emit(DownloadError(null, e.message))
		}
	}
}
