/*
 * Runs the update action for one game and collects its result flow, with errors caught, through an
 * ActionResultCollector.
 */
package home.games.coroutines

import app.files.UpdateGameLambda
import kotlinx.coroutines.flow.collectLatest
import model.Item

//*** корутина обработки кликов по кнопкам игр ***//
class GameActionCollector(
    private val viewModel: MyGamesViewModel,
    private val game: Item?
) {
    suspend fun collect() {
        val settings = viewModel.settings
        // A null game throws NullPointerException here, before any action runs.
        val action = UpdateGameLambda(settings, game!!)
        action.asResultFlow()
            .catchGallery()
            .collectLatest(ActionResultCollector())
    }
}
