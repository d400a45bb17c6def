package tvhome

import api.state.ConsoleListResult
import kotlinx.coroutines.flow.FlowCollector
import one.store.games.data.remote.api.dto.Console

/**
 * Shows what a TV home load brought ([kind] told the loads apart and is not read): the pair of the sign-in check
 * and the backend's consoles (TvHomeLoadCollector) becomes the consoles the screen lists.
 */
class ResultCollector(
    private val viewModel: TvHomeViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val consoles = ((value as Pair<*, *>).second as ConsoleListResult).value as List<Console>
        viewModel.consolesData.value = TvHomeState(false, null, consoles)
    }
}
