package tvsignin

import java.util.UUID

import client.SignInClient
import credential.SignInRequest
import logging.Logger
import logging.Logging
import one.store.games.R
import one.store.games.ui.signIn.tv.TvSignInActivity
import signinoption.IdTokenOption

class TvSignInFlow(private val activity: TvSignInActivity) {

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
            TvSignInActivity.handleSignInResult(activity, result)
        } catch (e: Exception) {
            activity.showError(R.string.default_error_msg)
            activity.hideProgress()
            Logging.logger.tag("SignInActivity")
            Logger.reportError()
        }
    }
}
