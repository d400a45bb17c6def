package one.store.games.ui.home.favourites

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ui.console.ConsoleAdapter
import callbacks.BackPressHandler
import callbacks.FocusChangeHandler
import callbacks.SearchTextWatcher
import app.ui.binding.CarouselBinding
import app.favourites.ui.HiltFragment
import app.favourites.ui.FavouritesViewModel
import hosts.NavigationHost
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import one.store.games.R
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity
import savedstate.SimpleState
import scope.launchWhenStarted

/**
 * This class represents the fragment for Favourites games.
 *
 * It handles the display of the user's favourites list.
 */
class FragmentFavourites : HiltFragment<CarouselBinding>() {
    /**
     *  A [SimpleState] that holds a saved state.
     */
    var stateHolder: SimpleState<IntArray?>? = null

    /**
     * Indicates whether the fragment is ready.
     */
    var isReady: Boolean = false

    var isRestored: Boolean = false
    var scrollPosition: Int = 0
    var selectedIndex: Int = 0

    /**
     * The ViewModel associated with the fragment.
     */
    val viewModel: FavouritesViewModel by viewModels()

    /**
     * Adapter managing the display of the favourites data.
     */
    val adapter = ConsoleAdapter(2).apply {
        // The adapter starts with an empty list until the first favourites emission arrives.
        items = ArrayList<Any>()
    }

    // List of favourites to be displayed.
    var items: List<Any?> = emptyList()

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_favourites

    /**
     * Setup View model & observers
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewDataBinding.viewModel = viewModel

        viewModel.attach(this)

        viewDataBinding.executePendingBindings()
        // The fragment itself receives the adapter's item callbacks.
        adapter.listener = this
        viewDataBinding.carousel.adapter = adapter

        launchWhenStarted(this, Lifecycle.State.CREATED) {
            // collectLatest drops handling of an older list once a newer one arrives, so only the
            // latest favourites are shown.
            viewModel.favouritesList.collectLatest { consoles ->
                items = consoles
                adapter.setItems(consoles)
                // An empty list hides the carousel and shows the empty-state container, through
                // the isVisible setter below.
                if (consoles.isEmpty()) {
                    viewDataBinding.isVisible = false
                } else {
                    viewDataBinding.isVisible = true
                }
            }
        }

        lifecycleScope.launch {
            // Delay for 500ms
            delay(500)
        }

        viewDataBinding.searchInput.addTextChangedListener(SearchTextWatcher(this, 1))

        // These are installed only when the fragment was not restored. The back callback is tied
        // to viewLifecycleOwner and is removed when the view is destroyed.
        if (!isRestored) {
            viewDataBinding.placeholderView.setOnFocusChangeListener(FocusChangeHandler(9))
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this, 2))
        }

        viewDataBinding.actionButton.setOnFocusChangeListener(FocusChangeHandler(10))
        (baseActivity!! as GamesActivity).keyEventHandler = NavigationHost(this, 21)
    }
}

/** The layout's `isVisible` variable: shows the list (true) or its empty state (false). */
private var CarouselBinding.isVisible: Boolean
    get() = carousel.visibility == View.VISIBLE
    set(value) {
        // Exactly one of carousel and container is visible at any time.
        carousel.visibility = if (value) View.VISIBLE else View.GONE
        container.visibility = if (value) View.GONE else View.VISIBLE
    }
