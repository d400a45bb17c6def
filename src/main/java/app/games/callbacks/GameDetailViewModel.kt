package app.games.callbacks

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Toast
import databinding.ObservableValue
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
import app.files.ObserveGameLambda
import app.files.PendingUseCase
import app.files.ToggleFavouriteLambda
import app.ui2.FragmentHolder
import app.holder.DatabaseHolder
import catalog.DownloadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.GameLauncher
import one.store.games.R
import one.store.games.data.remote.api.dto.Console
import one.store.games.data.remote.api.dto.Game
import one.store.games.ui.games.mobile.feature.games.works.DownloadGameWork

/**
 * View model of a console's games screen: the game selected in the list ([selectedGame], shown as [game]) and
 * its buttons: download, favourite, play and close.
 */
class GameDetailViewModel(
    @JvmField val gateway: ServiceGateway,
    @JvmField val databaseAccess: DatabaseAccess,
    @JvmField val favouriteCache: CacheHolder,
    @JvmField val gamesStore: AuthUseCases,
    @JvmField val libraryCache: CacheHolder,
    @JvmField val dialogs: GameLauncher,
    @JvmField val databaseHolder: DatabaseHolder,
    @JvmField val pendingUseCase: PendingUseCase,
    @JvmField val apiGateway: ApiGateway,
    @JvmField val authUseCases: AuthUseCases,
    @JvmField val userRepository: ServiceGateway,
) : FragmentHolder() {

    @JvmField
    val selectedGame = ObservableValue<Game>()

    /** The selected game, as the layouts bind it. */
    @JvmField
    val game: ObservableValue<Game> = selectedGame

    @JvmField
    val caption = ObservableValue<String>()

    /** Unique id of the game being downloaded, if any. */
    @JvmField
    var downloadingId: String? = null

    lateinit var console: Console

    fun onCloseClick(view: View) {
        selectedGame.set(null)
    }

    /** Marks the selected game favourite (or not) in the library. */
    fun onIconClick(view: View) {
        val selected = selectedGame.get() ?: return
        selected.isFavourite = !selected.isFavourite
        viewModelScope.launch {
            flow { ToggleFavouriteLambda(favouriteCache, selected, console.tag)(this) }
                .flowOn(Dispatchers.IO)
                .collect { if (it) selectedGame.notifyChange() }
        }
    }

    /** Queues the selected game for download and starts the download work. */
    fun onDownloadClick(view: View) {
        startDownload(view.context)
    }

    fun startDownload(context: Context) {
        val selected = selectedGame.get() ?: return
        selected.isDownloading = true
        downloadingId = selected.uniqueId
        Toast.makeText(context, R.string.game_file_download_started, Toast.LENGTH_SHORT).show()
        val appContext = context.applicationContext
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                pendingUseCase.insertPending(
                    DownloadItem(0L, selected.uniqueId, selected.name, false, false, selected.console?.tag ?: console.tag, now, now)
                )
            }
            val request = OneTimeWorkRequest.Builder(DownloadGameWork::class.java).build()
            WorkManager.getInstance(appContext).beginUniqueWork("DownloadGameWork", ExistingWorkPolicy.KEEP, request).enqueue()
        }
    }

    /**
     * Runs the download work again for the pending download, telling the backend that what it asked for first
     * is done: [doneKey] is "is_after_review_done" (review given) or "is_after_rewarded_ad" (ad watched).
     */
    fun resumeDownload(context: Context, doneKey: String) {
        val request = OneTimeWorkRequest.Builder(DownloadGameWork::class.java).setInputData(workDataOf(doneKey to true)).build()
        WorkManager.getInstance(context.applicationContext).beginUniqueWork("DownloadGameWork", ExistingWorkPolicy.KEEP, request).enqueue()
    }

    /** Plays the selected game once it is in the library (downloaded); tells the user otherwise. */
    fun onActionClick(view: View) {
        val selected = selectedGame.get() ?: return
        val activity = view.context as? Activity ?: return
        viewModelScope.launch {
            var item: games.Item? = null
            flow { ObserveGameLambda(databaseHolder, selected.uniqueId)(this) }
                .flowOn(Dispatchers.IO)
                .collect { item = it }
            val found = item
            if (found != null) {
                val uiModeManager = activity.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                dialogs.launch(activity, found, uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION)
            } else {
                Toast.makeText(activity, 2132017911, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
