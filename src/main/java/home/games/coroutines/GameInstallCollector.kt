package home.games.coroutines

import app.files.RemoveGameFileEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import games.Item
import logging.ErrorReporter
import logging.Logger

//*** корутина для установки игр ***//
class GameInstallCollector(
    private val viewModel: MyGamesViewModel,
    private val game: Item?,
    private val index: Int
) {
    suspend fun collect() {
        val repository = viewModel.downloadTracker
        val flow = flow<Boolean> { RemoveGameFileEntry(repository, game!!) }
        // flowOn moves only the removal onto IO; animateInstall runs in the caller's context, with
        // index giving the row to animate.
        flow
            .flowOn(Dispatchers.IO)
            .catchInstallation(viewModel)
            .collect { progressData -> viewModel.animateInstall(progressData, index) }
    }
}

/** Logs a failed removal of a game's files (for the [viewModel]'s tag); the list is left as it is. */
private fun Flow<Boolean>.catchInstallation(@Suppress("UNUSED_PARAMETER") viewModel: MyGamesViewModel): Flow<Boolean> =
    catch { Logger.tag("MyGamesViewModel"); ErrorReporter.report() }
