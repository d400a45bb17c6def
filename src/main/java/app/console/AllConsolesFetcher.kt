package app.console

import api.remote.ServiceGateway
import kotlinx.coroutines.flow.FlowCollector
import model.ConsoleListResult
import one.store.games.data.remote.api.dto.ConsoleDto
import one.store.games.data.remote.api.dto.toConsole

class AllConsolesFetcher(
    private val context: ServiceGateway
) {

    suspend fun fetch(
        collector: FlowCollector<ConsoleListResult>
    ) {
        val token = context.session.preferences.savedToken()?.accessToken!!
        val dto = context.session.api.getAllConsoles(token)
        collector.emit(ConsoleListResult(dto.map(ConsoleDto::toConsole)))
    }
}
