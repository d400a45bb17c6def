package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * catch sits upstream of collect, so exceptions thrown inside the collector are not handled here.
 */
suspend fun HomeViewModel.loadItems() {
    appRepository.categoriesFlow().catch(HomeFlowAction(this, null, 2))
        .collect(HomeFlowCollector(this, 2))
}

/** The collector of the home flows: [HomeDataCollector] (variant 0 accounts, 1 config, 2 categories, 3 consoles). */
typealias HomeFlowCollector = HomeDataCollector

/** The error action of the home flows: the [HomeErrorHandler] of the same variant. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun HomeFlowAction(viewModel: HomeViewModel, continuation: Continuation<*>?, variant: Int): suspend FlowCollector<Any?>.(Throwable) -> Unit =
    HomeErrorHandler(viewModel, continuation, variant) as suspend FlowCollector<Any?>.(Throwable) -> Unit
