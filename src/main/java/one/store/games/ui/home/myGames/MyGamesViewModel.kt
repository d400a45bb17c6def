/*
 * Holds a games list's screen state as a mutable state flow that starts with no games and with
 * loading set to true.
 */
package one.store.games.ui.home.myGames

import kotlinx.coroutines.flow.MutableStateFlow
import base.BaseViewModel
import mygamesview.MyGamesView
import usecases.GetAllGamesUseCase
import usecases.GetFavoriteGamesUseCase
import usecases.GetInstalledGamesUseCase
import models.Game

class MyGamesViewModel(
    private val getAllGamesUseCase: GetAllGamesUseCase,
    private val getFavoriteGamesUseCase: GetFavoriteGamesUseCase,
    private val getInstalledGamesUseCase: GetInstalledGamesUseCase
) :
    BaseViewModel<MyGamesView>() {

    /**
     * Public and mutable, so any holder can replace the value, and collectors receive each new
     * UIData.
     */
    val uiState: MutableStateFlow<UIData> = MutableStateFlow(UIData())

    data class UIData(
        val games: List<Game> = emptyList(),
        val loading: Boolean = true
    )
}
