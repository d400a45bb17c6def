/*
 * Reacts to connection changes of the home view model. ConnectionStateObserver casts a
 * HomeFlowLauncher into a coroutine block, and ConnectionStateCollector forwards each emitted
 * ConnectionState to collectConnectionState. Only AVAILABLE does work: it logs under the
 * HomeViewModel tag and may load config, while every other state is ignored.
 */
package app.home

import logging.ErrorReporter
import logging.Logger
import app.network.ConnectionState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeViewModel.collectConnectionState(connectionState: ConnectionState) {
    when (connectionState) {
        ConnectionState.AVAILABLE -> {
            Logger.tag("HomeViewModel")
            ErrorReporter.info()

            // Without a valid token, loadConfig is skipped entirely, so reconnecting loads
            // nothing.
            if (connectionRepository.hasValidToken()) {
                loadConfig()
            }
        }

        else -> {}
    }
}

/** Collects the connection states of [HomeFlowLauncher] into [collectConnectionState]. */
class ConnectionStateCollector(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : FlowCollector<ConnectionState> {
    /**
     * emit suspends until collectConnectionState returns, so the next state waits for loadConfig
     * to finish.
     */
    override suspend fun emit(value: ConnectionState) = viewModel.collectConnectionState(value)
}

/** The coroutine that observes the connection states of [HomeViewModel]: runs [HomeFlowLauncher]. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ConnectionStateObserver(viewModel: HomeViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    HomeFlowLauncher(viewModel, continuation) as suspend CoroutineScope.() -> Unit
