/*
 * Loads a console's games for Paging by page number and picks where a refresh restarts.
 */
package app.games.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import one.store.games.data.remote.api.IOneStoreGamesApi
import one.store.games.data.remote.api.dto.Game
import one.store.games.data.remote.api.dto.toGame

/** The games of a console, page by page (1-based) from the backend, filtered by [search]; an empty page ends the list. */
class GamesPagingSource(
    private val api: IOneStoreGamesApi,
    private val token: String,
    private val consoleId: String,
    private val search: String?
) : PagingSource<Int, Game>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Game> {
        // A null key starts at page 1; key 3 gives prevKey 2 and nextKey 4, or none if page 3 is
        // empty.
        val page = params.key ?: 1
        return try {
            val games = api.getGames(token, consoleId, page, search).map { it.toGame() }
            LoadResult.Page(
                data = games,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (games.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh reloads the page nearest the anchor; on page 1 the null prevKey gives null,
     * restarting at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Game>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
