package tvhome

import app.availability.Availability
import app.logging.ErrorReporter
import app.logging.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class TvHomeAvailabilityCollector(
    private val viewModel: TvHomeViewModel,
) : FlowCollector<Availability> {
    override suspend fun emit(value: Availability) {
        if (value == Availability.AVAILABLE) {
            Logger.tag("TvHomeFragmentViewModel")
            ErrorReporter.clearUserId()
            if (viewModel.connectivity.isConnected())
                viewModel.loader.load()
        }
    }
}
