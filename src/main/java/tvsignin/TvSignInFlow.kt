/*
 * Runs the Google ID credential flow for TvSignInActivity. It shows progress, builds a request
 * from the web client id and a random nonce, asks CredentialManager for a credential, and hands
 * the result to the activity's handler. Failures show the default error, hide progress and report
 * under the tag "SignInActivity".
 */
package tvsignin

import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

import androidx.credentials.CredentialManager
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import auth.playservices.GetGoogleIdOption
import logging.Logger
import one.store.games.R
import one.store.games.ui.signIn.tv.TvSignInActivity

class TvSignInFlow(private val activity: TvSignInActivity) {

    suspend fun run() {
        activity.showProgress()

        val serverClientId = activity.getString(R.string.default_web_client_id)
        // An empty id throws here, before the try, so no error message is shown for it.
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }

        val nonce = UUID.randomUUID().toString()
        val signInRequest = GetCredentialRequest(
            credentialOptions = mutableListOf<CredentialOption>().apply {
                add(
                    GetGoogleIdOption(
                        serverClientId = serverClientId,
                        nonce = nonce,
                        filterByAuthorizedAccounts = false,
                    )
                )
            }.toList()
        )

        try {
            val result = CredentialManager.create(activity).getCredential(activity, signInRequest)
            TvSignInActivity.handleSignInResult(activity, result)
        } catch (e: Exception) {
            // Cancellation is rethrown, so a cancelled coroutine stops instead of showing an
            // error. Every other exception takes the error path.
            if (e is CancellationException) throw e
            activity.showError(R.string.default_error_msg)
            activity.hideProgress()
            Logger.tag("SignInActivity")
            Logger.reportError()
        }
    }
}
