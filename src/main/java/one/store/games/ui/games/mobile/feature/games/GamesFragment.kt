package one.store.games.ui.games.mobile.feature.games

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.files.ObserveGameLambda
import app.games.callbacks.GameActionReceiver
import app.games.callbacks.GameActionsFragment
import app.games.callbacks.GameDetailViewModel
import app.games.callbacks.GameOptionsFragment
import app.games.paging.GamesPager
import app.games.paging.GamesPagingSource
import app.ui.binding.GameDetailBindingBase
import app.ui2.BaseBindingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import one.store.games.R
import one.store.games.data.remote.api.dto.Console
import one.store.games.data.remote.api.dto.Game

/**
 * The games of a console (nav destination innConsoleFragment, argument "console"): the list from the backend
 * ([GamesPager]), a search field, and the selected game's details with its favourite, download and play buttons.
 * Download states arrive as broadcasts through [GameActionReceiver] (kind 0).
 */
class GamesFragment : BaseBindingFragment<GameDetailBindingBase>() {

    val viewModel: GameDetailViewModel by viewModels()

    /** The last download-state broadcast received. */
    @JvmField
    var lastAction: String? = null

    @JvmField
    val pager = GamesPager { selectGame(it) }

    /** The game whose details are shown. */
    @JvmField
    var selectedGame: Game? = null

    /** "Give a review" dialog, shown when the backend asks for a review before the download. */
    @JvmField
    var reviewDialog: GameActionsFragment? = null

    /** "Watch an ad" dialog, shown when the backend asks for a rewarded ad before the download. */
    @JvmField
    var rewardedAdDialog: GameOptionsFragment? = null

    private val broadcastReceiver = GameActionReceiver(this, 0)

    /** The search text; every change reloads the list. */
    private val searchText = MutableStateFlow<String?>(null)

    override fun getLayoutId(): Int = R.layout.fragment_games

    override fun onStart() {
        super.onStart()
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
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val console = requireArguments().getParcelable<Console>("console")!!
        viewModel.console = console
        viewModel.caption.set(console.name)
        viewModel.attach(this)
        viewDataBinding.setViewModel(viewModel)
        viewDataBinding.executePendingBindings()

        viewDataBinding.carouselList.adapter = pager
        viewDataBinding.commentInput.doAfterTextChanged { searchText.value = it?.toString()?.trim()?.ifEmpty { null } }
        viewDataBinding.primaryButton.setOnClickListener { onPrimaryClick(it) }
        viewDataBinding.secondaryButton.setOnClickListener { viewModel.onActionClick(it) }
        viewModel.selectedGame.get()?.let { selectGame(it) } ?: resetProgress()

        val authDataSource = viewModel.apiGateway.authDataSource
        viewLifecycleOwner.lifecycleScope.launch {
            searchText.collectLatest { search ->
                val token = authDataSource.tokenStore.accessTokenResponse?.accessToken.orEmpty()
                Pager(PagingConfig(pageSize = PAGE_SIZE)) {
                    GamesPagingSource(authDataSource.api, token, console.uniqueIdentifier, search)
                }.flow.collectLatest { pager.submitData(it) }
            }
        }
    }

    /** Shows [game]'s details; "Play" once it is in the library, else "Download". */
    fun selectGame(game: Game) {
        selectedGame = game
        viewModel.selectedGame.set(game)
        if (viewModel.downloadingId == game.uniqueId) showProgress() else resetProgress()
        viewLifecycleOwner.lifecycleScope.launch {
            flow { ObserveGameLambda(viewModel.databaseHolder, game.uniqueId)(this) }
                .flowOn(Dispatchers.IO)
                .collect { item -> if (item != null) game.isDownloaded = true }
            if (selectedGame === game) showDownloaded(game.isDownloaded)
        }
    }

    private fun showDownloaded(downloaded: Boolean) {
        val visibility = if (downloaded) View.VISIBLE else View.GONE
        viewDataBinding.primaryButton.setText(if (downloaded) R.string.play else R.string.download)
        viewDataBinding.secondaryButton.visibility = visibility
        viewDataBinding.actionImage.visibility = visibility
    }

    /** Plays the selected game if it is downloaded, else downloads it (unless it is already downloading). */
    private fun onPrimaryClick(view: View) {
        val game = selectedGame ?: return
        when {
            game.isDownloaded -> viewModel.onActionClick(view)
            viewModel.downloadingId == game.uniqueId -> notifyActivityWithCode(R.string.game_already_downloading)
            else -> {
                viewModel.startDownload(requireContext())
                showProgress()
            }
        }
    }

    /** Shows the download progress of the selected game. */
    fun showProgress() {
        viewDataBinding.progressBar.visibility = View.VISIBLE
        viewDataBinding.subtitleText.visibility = View.VISIBLE
        viewDataBinding.primaryButton.isEnabled = false
    }

    /** Hides the download progress: no download of the selected game is running. */
    fun resetProgress() {
        selectedGame?.isDownloading = false
        viewDataBinding.progressBar.isIndeterminate = true
        viewDataBinding.progressBar.progress = 0
        viewDataBinding.progressBar.visibility = View.GONE
        viewDataBinding.subtitleText.text = null
        viewDataBinding.subtitleText.visibility = View.GONE
        viewDataBinding.primaryButton.isEnabled = true
        showDownloaded(selectedGame?.isDownloaded == true)
    }

    /** The backend found no valid subscription: forget the stored plan so the next download checks it again. */
    fun clearSubscriptionState() {
        val tokenStore = viewModel.gateway.authDataSource.tokenStore
        tokenStore.planTagName = ""
        tokenStore.startTime = -1L
        tokenStore.expiryTime = -1L
    }

    companion object {
        private const val PAGE_SIZE = 20

        /** Shows the message [messageId] as the selected game's download status and to the user. */
        @JvmStatic
        fun showMessage(fragment: GamesFragment, messageId: Int) {
            fragment.viewDataBinding.subtitleText.setText(messageId)
            fragment.notifyActivityWithCode(messageId)
        }
    }
}
