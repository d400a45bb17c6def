package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

suspend fun HomeViewModel.observeUpdate() {
    observeBannerUseCase.bannersFlow().catch(HomeFlowAction(this, null, 5))
        .collectLatest(ObserveUpdateAction(this, null))
}

/** The coroutine the download receiver launches to refresh the pending-downloads badge: runs [observeUpdate]. */
class ObserveUpdateCoroutine(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeUpdate()
}

/** The action [observeUpdate] runs on each pending-downloads value: shows their count ([ItemCountCollector]). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ObserveUpdateAction(viewModel: HomeViewModel, continuation: Continuation<*>?): suspend (Any?) -> Unit =
    ItemCountCollector(viewModel, continuation) as suspend (Any?) -> Unit
