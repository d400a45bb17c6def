package app.console

import kotlinx.coroutines.flow.FlowCollector
import api.state.ConsoleListResult
import one.store.games.data.remote.api.dto.ConsoleDto
import one.store.games.data.remote.api.dto.toConsole

class ConsolesFetcher(
    private val context: AccountRepository
) : suspend (FlowCollector<ConsoleListResult>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ConsoleListResult>
    ) {
        val token = context.session.tokenStore.accessTokenResponse?.accessToken!!
        val platforms = context.session.tokenStore.userId
        val raw = context.session.api.getConsoles(token, platforms)
        collector.emit(ConsoleListResult(raw.map(ConsoleDto::toConsole)))
    }
}
