package tvhome

import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorReporter
import logging.Logger

/**
 * A TV home load failed ([kind] told the loads apart and is not read): logged, and the state keeps the consoles
 * shown so far with the error, so the screen tells the user only when it has no consoles to show.
 */
class FetchStep(
    private val viewModel: TvHomeViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        Logger.tag("TvHomeViewModel")
        ErrorReporter.report(cause.message)
        viewModel.consolesData.value = TvHomeState(false, cause, viewModel.consolesData.value?.consoleList)
    }
}
