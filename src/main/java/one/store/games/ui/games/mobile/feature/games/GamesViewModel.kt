/*
 * Holds the state behind a games screen: the console and app config, a search query, the selected
 * game and a UIData state flow. Toggling a favourite flips the selected game's flag at once. It
 * flips the flag back if the repository flow fails or emits false, and tells the view only on
 * success. The companion's startDownload marks the selected game as downloading and enqueues one
 * unique WorkManager job. console must be assigned before onFavouriteClick runs, since that method
 * reads its tag.
 */
package one.store.games.ui.games.mobile.feature.games

import android.content.Context

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import one.store.games.data.remote.api.dto.AppConfig
import one.store.games.data.remote.api.dto.Console
import one.store.games.data.remote.api.dto.Game
import one.store.games.ui.games.mobile.feature.games.works.DownloadGameWork

import base.BaseViewModel

import timber.log.Timber

import domain.AppScheduler
import domain.ConsoleRepository
import domain.DownloadRepository
import domain.FavouriteRepository
import domain.GameLoader
import domain.GamesRepository
import domain.ServerGamesRepository

import download.GameDownloadManager
import settings.SettingsStore
import prefs.AppPreferences
import views.GamesView
import one.store.games.R

class GamesViewModel(
    private val gamesRepository: GamesRepository,
    private val settingsStore: SettingsStore,
    private val gameLoader: GameLoader,
    private val consoleRepository: ConsoleRepository,
    private val preferences: AppPreferences,
    private val favouriteRepository: FavouriteRepository,
    private val downloadManager: GameDownloadManager,
    private val serverGamesRepository: ServerGamesRepository,
    private val downloadRepository: DownloadRepository,
    private val ioScheduler: AppScheduler,
    private val mainScheduler: AppScheduler
) : BaseViewModel<GamesView>() {

    /**
     * startDownload sets this to the selected game's uniqueId, or to null when no game is
     * selected.
     */
    private var downloadingGameId: String? = null

    lateinit var console: Console
    lateinit var appConfig: AppConfig
    val searchQuery = ObservableField("")
    var selectedGame = ObservableField<Game?>()
    val uiState = MutableStateFlow(UIData())

    fun onFavouriteClick(@Suppress("UNUSED_PARAMETER") view: android.view.View) {
        val game = selectedGame.get()
        // The flag is flipped before the repository answers, so setFavourite receives the game
        // already holding the requested state.
        game?.let { it.isFavourite = !it.isFavourite }
        game?.let {
            viewModelScope.launch {
                favouriteRepository.setFavourite(it, console.tag)
                    .catch { e ->
                        it.isFavourite = !it.isFavourite
                        // Timber.tag applies only to the next log call, which is the d call below.
                        Timber.tag("GamesViewModel@onFavouriteClick")
                        Timber.d(e)
                    }
                    .collect { isSet ->
                        if (isSet) this@GamesViewModel.view?.updateFavourite(game.isFavourite)
                        else it.isFavourite = !it.isFavourite
                    }
            }
        }
    }

    /**
     * The view gets the game's favourite state before the game becomes the selected one.
     */
    fun updateGame(game: Game) {
        view?.updateFavourite(game.isFavourite)
        selectedGame.set(game)
    }

    data class UIData(
        val serverGames: PagingData<Game> = PagingData.empty(),
        val indexIsInProgress: Boolean = false,
        var downloadIsInProgress: Boolean = false,
        val loading: Boolean = true
    )

    companion object {
        fun startDownload(model: GamesViewModel, context: Context) {
            // With no selected game, no flag is set here and downloadingGameId becomes null, yet
            // the work below is still enqueued.
            model.selectedGame.get()?.isDownloading = true
            model.downloadingGameId = model.selectedGame.get()?.uniqueId
            model.view?.apply {
                showMessage(R.string.game_file_download_started)
                onDownloadStarted()
            }

            // The request carries no input data.
            val request: OneTimeWorkRequest =
                OneTimeWorkRequest.Builder(DownloadGameWork::class.java).build()

            // Under KEEP, this new request is dropped while a job named "DownloadGameWork" is
            // still enqueued or running.
            WorkManager
                .getInstance(context)
                .beginUniqueWork("DownloadGameWork", ExistingWorkPolicy.KEEP, request).enqueue()
        }
    }
}
