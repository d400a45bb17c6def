package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

suspend fun HomeViewModel.observeBanner() {
    observeBannerUseCase.bannersFlow().catch(HomeFlowAction(this, null, 4))
        .collectLatest(ObserveBannerAction(this, null))
}

/** The action [observeBanner] runs on each pending-downloads value: shows their count ([ItemCountCollector]). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ObserveBannerAction(viewModel: HomeViewModel, continuation: Continuation<*>?): suspend (Any?) -> Unit =
    ItemCountCollector(viewModel, continuation) as suspend (Any?) -> Unit
