package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModel.loadRepository() {
    consoleRepository.accountFlow().flowOn(Dispatchers.IO).catch(HomeErrorHandler(this, null, 0) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .collect(HomeDataCollector(this, 0))
}
