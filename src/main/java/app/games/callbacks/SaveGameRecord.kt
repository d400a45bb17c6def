/*
 * Builds a download record for a game and inserts it through the view model's pending use case on
 * the IO dispatcher. Each result it emits goes to SaveGameAction along with the context.
 */
package app.games.callbacks

import android.content.Context
import app.files.PendingInsertLambda
import catalog.DownloadItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import one.store.games.data.remote.api.dto.Game

class SaveGameRecord(
    val viewModel: GameDetailViewModel,
    val game: Game,
    val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The console tag comes from the game when it has a console and from the view model's
        // console otherwise. Both timestamps are read separately from the system clock when the
        // record is built.
        flow(
            PendingInsertLambda(
                viewModel.pendingUseCase,
                DownloadItem(
                    0L,
                    game.uniqueId,
                    game.name,
                    false,
                    false,
                    game.console?.tag ?: viewModel.console.tag,
                    System.currentTimeMillis(),
                    System.currentTimeMillis()
                ),
                null
            )
        ).flowOn(Dispatchers.IO).collectLatest(SaveGameAction(viewModel, context, null))
    }
}
