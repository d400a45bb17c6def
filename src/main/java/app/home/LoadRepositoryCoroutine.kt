package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModel.loadRepository() {
    consoleRepository.accountFlow().flowOn(Dispatchers.IO).catch(HomeFlowAction(this, null, 0))
        .collect(HomeFlowCollector(this, 0))
}
