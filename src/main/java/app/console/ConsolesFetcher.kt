package app.console

import kotlinx.coroutines.flow.FlowCollector
import model.ConsoleListResult
import one.store.games.data.remote.api.dto.ConsoleDto
import one.store.games.data.remote.api.dto.toConsole

class ConsolesFetcher(
    private val context: AccountRepository
) {

    suspend fun fetch(
        collector: FlowCollector<ConsoleListResult>
    ) {
        val token = context.session.preferences.current()?.accessToken!!
        val platforms = context.session.preferences.selectedConsole()
        val raw = context.session.api.getConsoles(token, platforms)
        collector.emit(ConsoleListResult(raw.map(ConsoleDto::toConsole)))
    }
}
