package home.games.coroutines

import app.files.RemoveGameFileEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import model.Item

//*** корутина для установки игр ***//
class GameInstallCollector(
    private val viewModel: MyGamesViewModel,
    private val game: Item?,
    private val index: Int
) {
    suspend fun collect() {
        val repository = viewModel.downloadTracker
        val flow = RemoveGameFileEntry(repository, game!!)
        flow.asResultFlow()
            .flowOn(Dispatchers.IO)
            .catchInstallation(viewModel)
            .collect { progressData -> viewModel.animateInstall(progressData, index) }
    }
}
