package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

suspend fun HomeViewModel.observeUpdate() {
    observeBannerUseCase.bannersFlow().catch(HomeErrorHandler(this, null, 5) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .collectLatest(ItemCountCollector(this, null) as suspend (Any?) -> Unit)
}

/** The coroutine the download receiver launches to refresh the pending-downloads badge: runs [observeUpdate]. */
class ObserveUpdateCoroutine(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeUpdate()
}
