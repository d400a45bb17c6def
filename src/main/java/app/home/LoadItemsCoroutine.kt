package app.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

suspend fun HomeViewModel.loadItems() {
    appRepository.categoriesFlow().catch(HomeErrorHandler(this, null, 2) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .collect(HomeDataCollector(this, 2))
}
