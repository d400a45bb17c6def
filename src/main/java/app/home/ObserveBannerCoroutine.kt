package app.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

suspend fun HomeViewModel.observeBanner() {
    observeBannerUseCase.bannersFlow().catch(HomeErrorHandler(this, null, 4) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .collectLatest(ItemCountCollector(this, null) as suspend (Any?) -> Unit)
}
