package one.store.games.ui.games.mobile.feature.games

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.games.callbacks.GameActionReceiver
import app.games.callbacks.GameActionsFragment
import app.games.callbacks.GameDetailViewModel
import app.games.callbacks.GameDownloadClickListener
import app.games.callbacks.GameOptionsFragment
import app.games.callbacks.GamesFragmentCollector
import app.games.callbacks.GamesUiState
import app.games.paging.GamesPager
import app.ui.binding.GameDetailBindingBase
import app.ui.dialogs.PopupDialog
import app.ui2.BaseBindingFragment
import kotlinx.coroutines.launch
import one.store.games.R
import one.store.games.data.remote.api.dto.Console
import one.store.games.data.remote.api.dto.Game

/**
 * The games of a console (nav destination innConsoleFragment, argument "console"): the list from the backend
 * ([GamesFragmentCollector] into [pager]), a search field, and the selected game's details with its favourite,
 * download and play buttons ([GameDetailViewModel]). Download states arrive as broadcasts through
 * [GameActionReceiver] (kind 0).
 */
class GamesFragment : BaseBindingFragment<GameDetailBindingBase>() {

    private val model: GameDetailViewModel by viewModels()

    fun getViewModel(): GameDetailViewModel = model

    /** The last download-state broadcast received. */
    @JvmField
    var lastAction: String? = null

    @JvmField
    val pager = GamesPager { selectGame(it) }

    /** The games of the list as last loaded. */
    @JvmField
    var loadedGames: List<Game> = emptyList()

    /** The game whose details are shown. */
    @JvmField
    var selectedGame: Game? = null

    /** Shown to a free-tier user before a download, when set. */
    @JvmField
    var popupDialog: PopupDialog? = null

    /** The notification-permission dialog, while the games state shows it. */
    @JvmField
    var permissionDialog: AlertDialog? = null

    /** "Give a review" dialog, shown when the backend asks for a review before the download. */
    @JvmField
    var reviewDialog: GameActionsFragment? = null

    /** "Watch an ad" dialog, shown when the backend asks for a rewarded ad before the download. */
    @JvmField
    var rewardedAdDialog: GameOptionsFragment? = null

    /**
     * Registered in onStart and removed in onStop, so download states sent while the fragment is
     * stopped never reach it.
     */
    private val broadcastReceiver = GameActionReceiver(this, 0)

    override fun getLayoutId(): Int = R.layout.fragment_games

    override fun onStart() {
        super.onStart()
        // The receiver only gets the actions listed here. A new download state must be added to
        // this filter as well as handled, or it is never delivered.
        val intentFilter = IntentFilter().apply {
            addAction("one.store.games.Download_State_Finished")
            addAction("one.store.games.Download_Unauthorized")
            addAction("one.store.games.Unknown_Device")
            addAction("one.store.games.Max_Requests_Reached")
            addAction("one.store.games.Download_In_Progress")
            addAction("one.store.games.Indexing_After_Download")
            addAction("one.store.games.Cores_Download_In_Progress")
            addAction("one.store.games.Extracting_In_Progress")
            addAction("one.store.games.Extraction_Error")
            addAction("one.store.games.Download_Error")
            addAction("one.store.games.Indexing_Done")
            addAction("one.store.games.Download_Canceled")
            addAction("one.store.games.Expired_or_Invalid_Subscription")
            addAction("one.store.games.No_Subscription_Found")
            addAction("one.store.games.Open_Plans_Page_Max_Downloads")
            addAction("one.store.games.Open_Plans_Page_Expired")
            addAction("one.store.games.Pending_Subscription")
            addAction("one.store.games.Should_Show_Review_Dialog")
            addAction("one.store.games.Should_Show_Rewarded_Ad")
        }
        // LocalBroadcastManager only delivers broadcasts sent in this process through the same
        // manager, not system-wide intents.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val console = requireArguments().getParcelable<Console>("console")!!
        // The console and caption are set before attach and before the binding is given the model,
        // so the first binding pass already shows the console's name.
        model.console = console
        model.caption.set(console.name)
        model.attach(this)
        viewDataBinding.setViewModel(model)
        viewDataBinding.executePendingBindings()

        viewDataBinding.carouselList.adapter = pager
        viewDataBinding.commentInput.doAfterTextChanged { model.searchText.value = it?.toString().orEmpty() }
        viewDataBinding.primaryButton.setOnClickListener(GameDownloadClickListener(this, 0))
        viewDataBinding.secondaryButton.setOnClickListener(GameDownloadClickListener(this, 1))
        // The view model outlives the view, so a selection made before the view was recreated is
        // shown again. With no selection, the progress views start hidden.
        model.selectedGame.get()?.let { selectGame(it) } ?: resetProgress()
        // Launched before loadGames, on the view's scope, so the collector stops when the view is
        // destroyed and never updates dead views.
        viewLifecycleOwner.lifecycleScope.launch { GamesFragmentCollector(this@GamesFragment).collectGames() }
        model.loadGames()
    }

    /** Shows [game]'s details. */
    fun selectGame(game: Game) {
        selectedGame = game
        model.selectGame(game)
        // Progress is shown only when the running download is this game's. Selecting another game
        // while one downloads hides it.
        if (model.downloadingId == game.uniqueId) showProgress() else resetProgress()
    }

    /** Shows whether the selected game is a favourite (on the TV layout, which has no bottom bar, on its star). */
    fun updateFavourite(favourite: Boolean) {
        (viewDataBinding.bottomBar ?: viewDataBinding.iconView).isSelected = favourite
    }

    /** Shows the download progress of the selected game. */
    fun showProgress() {
        model.uiState.value = GamesUiState(busy = true)
        viewDataBinding.progressBar.visibility = View.VISIBLE
        viewDataBinding.subtitleText.visibility = View.VISIBLE
        // Kept disabled while the download runs, so the same download can't be started twice.
        // resetProgress enables it again.
        viewDataBinding.primaryButton.isEnabled = false
    }

    /** Hides the download progress: no download of the selected game is running. */
    fun resetProgress() {
        model.uiState.value = GamesUiState()
        // Does nothing when no game is selected.
        selectedGame?.isDownloading = false
        // Back to an indeterminate bar at 0, so the next download starts as a spinner rather than
        // at the old percentage.
        viewDataBinding.progressBar.isIndeterminate = true
        viewDataBinding.progressBar.progress = 0
        viewDataBinding.progressBar.visibility = View.GONE
        viewDataBinding.subtitleText.text = null
        viewDataBinding.subtitleText.visibility = View.GONE
        viewDataBinding.primaryButton.isEnabled = true
    }

    /** The backend found no valid subscription: forget the stored plan so the next download checks it again. */
    fun clearSubscriptionState() {
        val tokenStore = model.gateway.authDataSource.tokenStore
        tokenStore.planTagName = ""
        tokenStore.startTime = -1L
        tokenStore.expiryTime = -1L
    }

    companion object {
        /** The list got a new page load: back to its start. */
        @JvmStatic
        fun refreshList(fragment: GamesFragment) {
            fragment.viewDataBinding.carouselList.scrollToPosition(0)
        }

        /** Shows the message [messageId] as the selected game's download status and to the user. */
        @JvmStatic
        fun showMessage(fragment: GamesFragment, messageId: Int) {
            // The text stays only until the next resetProgress, which clears and hides it.
            fragment.viewDataBinding.subtitleText.setText(messageId)
            fragment.notifyActivityWithCode(messageId)
        }
    }
}
