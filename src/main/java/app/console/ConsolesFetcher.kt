/*
 * Works as a flow body that fetches the consoles for the stored user id, authorised by the stored
 * access token, and emits them as one ConsoleListResult.
 */
package app.console

import kotlinx.coroutines.flow.FlowCollector
import api.state.ConsoleListResult
import one.store.games.data.remote.api.dto.ConsoleDto
import one.store.games.data.remote.api.dto.toConsole

class ConsolesFetcher(
    private val accountRepository: AccountRepository
) : suspend (FlowCollector<ConsoleListResult>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ConsoleListResult>
    ) {
        val token = accountRepository.session.tokenStore.accessTokenResponse?.accessToken!!
        // Uses whatever id was last stored, for example by AccountRepository.syncUserProfile.
        val userId = accountRepository.session.tokenStore.userId
        val raw = accountRepository.session.api.getConsoles(token, userId)
        collector.emit(ConsoleListResult(raw.map(ConsoleDto::toConsole)))
    }
}
