package app.games.callbacks

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import access.DatabaseAccess
import api.remote.ApiGateway
import api.remote.AuthUseCases
import api.remote.ServiceGateway
import app.files.CacheHolder
import app.files.PendingUseCase
import app.ui2.FragmentHolder
import app.holder.DatabaseHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import launcher.GameLauncher
import one.store.games.data.remote.api.dto.Console
import one.store.games.data.remote.api.dto.Game
import one.store.games.ui.games.mobile.feature.games.GamesFragment
import one.store.games.ui.games.mobile.feature.games.works.DownloadGameWork

/**
 * View model of a console's games screen: the console's games ([gamesState], searched by [searchText]), the game
 * selected in the list ([selectedGame], shown as [game]) and its buttons: download, favourite, play and close.
 * The work runs through the screen's flows: [GamesSearchCoroutine] (search), [ToggleFavouriteCoroutine] (favourite),
 * [SyncFavouriteState], [SaveGameRecord] (download) and [PlayGameCollector] (play).
 */
class GameDetailViewModel(
    @JvmField val gateway: ServiceGateway,
    @JvmField val databaseAccess: DatabaseAccess,
    @JvmField val favouriteCache: CacheHolder,
    @JvmField val gamesStore: AuthUseCases,
    @JvmField val libraryCache: CacheHolder,
    @JvmField val gameLauncher: GameLauncher,
    @JvmField val databaseHolder: DatabaseHolder,
    @JvmField val pendingUseCase: PendingUseCase,
    @JvmField val apiGateway: ApiGateway,
    @JvmField val authUseCases: AuthUseCases,
    @JvmField val userRepository: ServiceGateway,
) : FragmentHolder() {

    @JvmField
    val selectedGame = ObservableField<Game>()

    /** The selected game, as the layouts bind it and the screen's flows read it. */
    @JvmField
    val game: ObservableField<Game> = selectedGame

    @JvmField
    val caption = ObservableField<String>()

    /** Unique id of the game being downloaded, if any. */
    @JvmField
    var downloadingId: String? = null

    /** The console's games as the list shows them; null before the first search. */
    @JvmField
    val gamesState = MutableStateFlow<GamesUiState?>(null)

    /** Whether the selected game downloads ([GamesUiState.busy]). */
    @JvmField
    val uiState = MutableStateFlow(GamesUiState())

    /** The search text as typed; [GamesSearchCoroutine] loads the games matching it. */
    @JvmField
    val searchText = MutableStateFlow("")

    /**
     * Never reset to null, so loadGames starts a single search for the life of the view model.
     */
    private var search: Job? = null

    /**
     * Reading console before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var console: Console

    /** Starts following the search text, once. */
    fun loadGames() {
        // Runs in viewModelScope and is cancelled when the view model is cleared.
        if (search == null) search = viewModelScope.launch { GamesSearchCoroutine(searchText, this@GameDetailViewModel)(this) }
    }

    /** Shows [game] as selected, with its favourite state from the library. */
    fun selectGame(game: Game) {
        selectedGame.set(game)
        viewModelScope.launch { SyncFavouriteState(this@GameDetailViewModel)(this) }
    }

    fun onCloseClick(view: View) {
        selectedGame.set(null)
    }

    /** Marks the selected game favourite (or not) in the library. */
    fun onIconClick(view: View) {
        val selected = selectedGame.get() ?: return
        // The shown Game is flipped before the library write, so the screen reflects the new state
        // at once.
        selected.isFavourite = !selected.isFavourite
        viewModelScope.launch { ToggleFavouriteCoroutine(this@GameDetailViewModel, selected)(this) }
    }

    fun onDownloadClick(view: View) {
        startDownload(view.context)
    }

    /** Queues the selected game for download; [SaveGameAction] starts the download work, also when the screen closes meanwhile. */
    fun startDownload(context: Context) {
        val selected = selectedGame.get() ?: return
        downloadingId = selected.uniqueId
        (fragment() as GamesFragment?)?.showProgress()
        // This job is not tied to viewModelScope, so clearing the view model does not cancel it.
        MainScope().launch { SaveGameRecord(this@GameDetailViewModel, selected, context)(this) }
    }

    /**
     * Runs the download work again for the pending download, telling the backend that what it asked for first
     * is done: [doneKey] is "is_after_review_done" (review given) or "is_after_rewarded_ad" (ad watched).
     */
    fun resumeDownload(context: Context, doneKey: String) {
        val request = OneTimeWorkRequest.Builder(DownloadGameWork::class.java).setInputData(workDataOf(doneKey to true)).build()
        // With KEEP, a DownloadGameWork already queued or running makes this request a no-op, and
        // its doneKey is dropped with it.
        WorkManager.getInstance(context.applicationContext).beginUniqueWork("DownloadGameWork", ExistingWorkPolicy.KEEP, request).enqueue()
    }

    /** Plays the selected game once it is in the library (downloaded); tells the user otherwise. */
    fun onActionClick(view: View) {
        // A context that is not itself an Activity, such as a wrapped one, returns without
        // playing.
        val activity = view.context as? Activity ?: return
        if (selectedGame.get() == null) return
        viewModelScope.launch { PlayGameCollector(this@GameDetailViewModel, activity).collectGame() }
    }
}
