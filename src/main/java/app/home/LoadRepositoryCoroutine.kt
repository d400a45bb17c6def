package app.home

import Z6.L_2
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModel.loadRepository() {
    Q8.j(consoleRepository.accountFlow().flowOn(L_2.b), 5, HomeFlowAction(this, null, 0))
        .collect(HomeFlowCollector(this, 0))
}
