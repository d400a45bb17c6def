package app.signin

import java.util.UUID

import client.SignInClient
import credential.SignInRequest
import logging.Logger
import logging.Logging
import one.store.games.R
import one.store.games.ui.signIn.SignInActivity
import signinoption.IdTokenOption

class SignInFlow(private val activity: SignInActivity) {

    suspend fun run() {
        activity.showProgress()

        val serverClientId = activity.getString(R.string.default_web_client_id)
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }

        val nonce = UUID.randomUUID().toString()
        val signInRequest = SignInRequest(
            tokenOptions = mutableListOf<IdTokenOption>().apply {
                add(
                    IdTokenOption(
                        clientId = serverClientId,
                        nonce = nonce,
                        filterProfile = false,
                    )
                )
            }.toList()
        )

        try {
            val result = SignInClient(25).signIn(activity, signInRequest)
            SignInActivity.handleSignInResult(activity, result)
        } catch (e: Exception) {
            activity.showError(R.string.default_error_msg)
            activity.hideProgress()
            Logging.logger.tag(SignInActivity::class.java.simpleName)
            Logger.reportError()
        }
    }
}
