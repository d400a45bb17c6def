package app.home

import Z6.L_2
import app.console.ConsolesFetcher
import appconfig.AppConfigLoader
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModel.loadConfig() {
    val userProfile = urlRepository.syncUserProfile()
    Q8.j(
        combine(flow(ConsolesFetcher(urlRepository)), AppConfigLoader(authRepository).load(), ResultPairer(3, null, 0) as suspend (Any?, Any?) -> Any?).flowOn(L_2.b),
        5,
        HomeFlowAction(this, null, 1),
    ).collect(HomeFlowCollector(this, 1))
}
