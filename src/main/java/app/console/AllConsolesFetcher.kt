/*
 * Works as a flow body: it reads the stored access token, fetches every console from the remote
 * API and emits the mapped list as one ConsoleListResult.
 */
package app.console

import api.remote.ServiceGateway
import kotlinx.coroutines.flow.FlowCollector
import api.state.ConsoleListResult
import one.store.games.data.remote.api.dto.ConsoleDto
import one.store.games.data.remote.api.dto.toConsole

class AllConsolesFetcher(
    private val gateway: ServiceGateway
) : suspend (FlowCollector<ConsoleListResult>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ConsoleListResult>
    ) {
        // A missing token throws here, before anything is emitted.
        val token = gateway.authDataSource.tokenStore.accessTokenResponse?.accessToken!!
        val dto = gateway.authDataSource.api.getAllConsoles(token)
        collector.emit(ConsoleListResult(dto.map(ConsoleDto::toConsole)))
    }
}
