/*
 * Reacts to connection-state changes for the TV home screen. On AVAILABLE it clears the error
 * reporter's user id and may refresh the view model. Every other state is ignored.
 */
package tvhome

import app.network.ConnectionState
import logging.ErrorReporter
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class TvHomeAvailabilityCollector(
    private val viewModel: TvHomeViewModel,
) : FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) {
        if (value == ConnectionState.AVAILABLE) {
            Logger.tag("TvHomeFragmentViewModel")
            ErrorReporter.clearUserId()
            // A refresh needs both the AVAILABLE event and the connection monitor's own
            // isConnected check.
            if (viewModel.connectivity.isConnected())
                viewModel.refresh()
        }
    }
}

/** The connection monitor of the TV home view model. */
private val TvHomeViewModel.connectivity get() = connectionMonitor
