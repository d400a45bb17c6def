package app.home

import app.console.ConsolesFetcher
import appconfig.AppConfigLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModel.loadConfig() {
    val userProfile = urlRepository.syncUserProfile()
    combine(flow(ConsolesFetcher(urlRepository)), AppConfigLoader(authRepository).load(), ResultPairer(3, null, 0) as suspend (Any?, Any?) -> Any?).flowOn(Dispatchers.IO)
        .catch(HomeFlowAction(this, null, 1))
        .collect(HomeFlowCollector(this, 1))
}
