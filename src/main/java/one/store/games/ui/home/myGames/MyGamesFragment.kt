package one.store.games.ui.home.myGames

import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.InputEvent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import base.HostedFragment
import di.AppComponent
import di.BaseOneStoreApplication
import callbacks.BackPressCallback
import callbacks.SearchTextWatcher
import util.DeviceUtils
import ui.console.ConsoleAdapter
import app.ui.binding.CarouselFormBinding
import dialogs.PopupDialog
import extensions.repeatOnLifecycle
import input.KeyEventHandler
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import api.remote.ServiceGateway
import launcher.GameLauncher
import games.Item
import mygames.GamesBaseFragment
import home.games.coroutines.MyGamesViewModel
import mygames.UiStateCollector
import one.store.games.R
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity

/**
 * Screen for the user's games grid. Key handling returns true when it has dealt with a key and
 * false to let default focus movement run.
 */
class MyGamesFragment : GamesBaseFragment<CarouselFormBinding>(), HostedFragment {
    val viewModel: MyGamesViewModel by viewModels()
    @JvmField
    var games = emptyList<Item>()

    override fun getLayoutId(): Int = R.layout.fragment_my_games

    @Inject
    lateinit var gameLauncher: GameLauncher
    @JvmField
    val gamesAdapter: ConsoleAdapter = ConsoleAdapter(3)

    @JvmField
    var isFirstLoad = false
    @JvmField
    var shouldShowTip = false
    private var columnCount = 0
    private var selectedIndex = 0
    private var selectedGame: Item? = null

    private var pendingRequestCode: Int = 0
    private lateinit var pendingResult: PopupDialog


    /** Injects the game launcher from the app's component. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the application is not a BaseOneStoreApplication or its
        // component is not an AppComponent.
        val component = (context.applicationContext as BaseOneStoreApplication).generatedComponent() as AppComponent
        gameLauncher = AppComponent.provideGameLauncher(component)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewDataBinding
        binding.setViewModel(viewModel)
        viewModel.attach(this)
        // Applies the view model binding now instead of waiting for the next frame.
        binding.executePendingBindings()

        // The collector runs only while the fragment is resumed and starts again on each resume.
        repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            UiStateCollector(this)
        )

        // Runs in the fragment's scope, not the view's, so the load is not cancelled if only the
        // view is destroyed.
        lifecycleScope.launch {
            delay(200)
            viewModel.loadGames(columnCount)
        }

        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))

        // Throws if the fragment is not attached to an activity.
        val activity = baseActivity!!
        if (!DeviceUtils.isTv(activity)) {
            binding.overlayView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                v.isSelected = hasFocus
            }
            // Tied to viewLifecycleOwner, so the callback is removed with the view. It is
            // registered only on non-TV devices.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                BackPressCallback(this)
            )
        }
        if (shouldShowTip) {
            notifyActivityWithCode(R.string.msg_press_hold)
        }

        binding.actionButton.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            v.isSelected = hasFocus
        }
        (activity as GamesActivity).keyEventHandler = KeyEventHandler { event -> handleKeyEvent(event) }
    }

    /** The list follows the updates of the installed games until its first load is done. */
    fun shouldRefresh(): Boolean = isFirstLoad

    // This method shows a confirmation dialog when a user selects a game.
    // It informs the user that the game will be updated before launching.
    fun showConfirmDialog(game: Item, index: Int) {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(R.string.ttl_update_game)
        dialog.setMessage(R.string.msg_update_game)
        // The selection is stored only on confirm, so cancelling keeps the previous selection.
        dialog.setPositiveButton(R.string.btn_update) { _, _ ->
            selectedIndex = index
            selectedGame = game
            launchGame(game)
        }
        dialog.setNegativeButton(android.R.string.cancel) { _, _ -> }
        dialog.show()
    }

    // Launches the game only when an update is pending or the current period is "1_day";
    // otherwise it just shows a message.
    fun launchGame(game: Item) {
        val updateChecker = viewModel.updateChecker
        if (!updateChecker.needsUpdate() && updateChecker.authDataSource.tokenStore.planTagName != "1_day") {
            notifyActivityWithCode(R.string.msg_not_needs_update)
            return
        }
        notifyActivityWithCode(R.string.msg_please_wait)
        gameLauncher.launch(
            activity = baseActivity!!,
            console = game,
            isTv = DeviceUtils.isTv(baseActivity!!.applicationContext)
        )
    }

    private fun handleKeyEvent(event: InputEvent): Boolean {
        // State is read once up front, so changes made inside a branch do not affect the checks
        // below.
        val selectedIndexValue = selectedIndex
        val columns = columnCount
        val totalItems = gamesAdapter.itemCount

        if (event !is KeyEvent) return false
        val hasNextPage = (viewModel.nextUrl.current()?.isNotBlank() ?: false)
        // Example: index 7, 3 columns, 10 items gives 7 + 3 >= 10, so this is the last row.
        val isLastRow = selectedIndexValue + columns >= totalItems
        // When actionButtonEnabled is null, this flag and both bottom flags are false, so DOWN and
        // UP fall through to false.
        val isFocusOnTopOverlay = viewModel.actionButtonEnabled.current() == false
        val isFocusOnBottomScrollEnable = viewModel.actionButtonEnabled.current() ?: false
        val isFocusOnBottomScrollDisable = viewModel.actionButtonEnabled.current() == false

        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                when {
                    // On the last row with a next page available, fetch the next items from the API
                    isLastRow && hasNextPage && isFocusOnTopOverlay -> {
                        viewModel.fetchGamesFromApi()
                        viewModel.disableScrolling(scrollToBottom = true)
                        viewModel.setActionButtonEnabled(true)
                        // Later row and column checks count from the first item again.
                        selectedIndex = 0
                        true // stay on current item
                    }
                    isFocusOnBottomScrollEnable -> {
                        viewModel.disableScrolling(scrollToTop = true)
                        viewModel.setActionButtonEnabled(false)
                        true // stay on current item
                    }
                    isFocusOnBottomScrollDisable -> {
                        false
                    }

                    else -> false
                }
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                when {
                    // Returns false even after changing state, so default focus still moves up.
                    isFocusOnTopOverlay -> {
                        viewModel.disableScrolling(scrollToBottom = true)
                        viewModel.setActionButtonEnabled(false)
                        false
                    }
                    // Fetch the previous items from the cache
                    isFocusOnBottomScrollDisable -> {
                        viewModel.setActionButtonEnabled(true)
                        viewModel.disableScrolling(scrollToTop = true)
                        viewModel.fetchGamesFromCache()
                        true
                    }
                    else -> false
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // columns > 0 guards the modulo. Example: 4 columns, index 7 gives 7 % 4 == 3,
                // which is the last column, so the key is consumed.
                if ((columns > 0 && selectedIndexValue % columns == columns - 1) || selectedIndexValue + 1 >= totalItems) {
                    // Already at last column of the grid, no need to scroll further right
                    true// Prevent scrolling to right
                } else {
                    // Not at the end, allow RecyclerView to scroll
                    false
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Example: 4 columns, index 8 gives 8 % 4 == 0, which is the first column.
                if (columns > 0 && selectedIndexValue % columns == 0) {
                    true// Prevent scrolling to left
                } else {
                    false
                }
            }

            else -> false
        }
    }

}

/** Whether the user's subscription still runs (its expiry time, in seconds, lies ahead). */
private fun ServiceGateway.needsUpdate(): Boolean =
    authDataSource.tokenStore.expiryTime * 1000 > System.currentTimeMillis()

/** The current value of a state flow. */
private fun <T> StateFlow<T>.current(): T = value

/** Scrolls the games list to its first ([scrollToTop]) or to its last ([scrollToBottom]) item. */
private fun MyGamesViewModel.disableScrolling(scrollToTop: Boolean = false, scrollToBottom: Boolean = false) =
    disableScrolling(scrollToTop, scrollToBottom)
