package app.games.callbacks

import androidx.paging.PagingData
import one.store.games.data.remote.api.dto.Game

/**
 * What the games screen shows: the page of the console's games ([pagingData]) once loaded, [loading] while a search
 * loads, [failed] when it failed, and [busy] while the selected game downloads.
 */
class GamesUiState(
    @JvmField val pagingData: PagingData<Game> = PagingData.empty(),
    @JvmField val loading: Boolean = false,
    @JvmField val failed: Boolean = false,
    @JvmField val busy: Boolean = false,
)
