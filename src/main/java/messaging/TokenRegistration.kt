package messaging

import api.remote.UpdateUserUseCase
import api.state.DownloadError
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorReporter
import logging.Logger
import one.store.games.common.notifications.FMService

/** Sends the new Firebase messaging [token] of this device to the backend as the user's firebase_token. */
suspend fun TokenRegistration(service: FMService, token: String) {
    val gateway = service.apiGateway ?: return
    UpdateUserUseCase(gateway, token).invoke(
        FlowCollector { result ->
            if (result is DownloadError) {
                Logger.tag("FMService")
                ErrorReporter.report(result.throwable)
            }
        }
    )
}
