package app.games.callbacks

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.games.paging.GamesPagingSource
import kotlinx.coroutines.flow.collectLatest

/** Loads the console's games matching the search text it is given (all of them for an empty text). */
class GamesSearchAction(private val viewModel: GameDetailViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(search: Any?) {
        // Loading state comes first, so the list shows progress until the first page arrives.
        viewModel.gamesState.value = GamesUiState(loading = true)
        val authDataSource = viewModel.apiGateway.authDataSource
        val token = authDataSource.tokenStore.accessTokenResponse?.accessToken.orEmpty()
        // Surrounding spaces are dropped and blank text becomes null, meaning no filter: "  "
        // gives null, " mario " gives "mario".
        val query = (search as String?)?.trim()?.ifEmpty { null }
        Pager(PagingConfig(pageSize = 20)) {
            GamesPagingSource(authDataSource.api, token, viewModel.console.uniqueIdentifier, query)
        }.flow.collectLatest { viewModel.gamesState.value = GamesUiState(pagingData = it) }
    }
}
