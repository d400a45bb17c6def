/*
 * Lists consoles on a TV from HomeViewModel in a TvHomeAdapter. Picking a console opens its games,
 * or sign-in when no access token is stored. onCreate runs setupComponent, which runs the
 * superclass onCreate and sets up saved-state holders. It then binds and attaches the view model,
 * launches refresh, and observes consolesData to refill the adapter. The list's scroll state is
 * captured in onPause and put back in onResume. The Hilt component manager is built lazily under a
 * lock.
 */
package one.store.games.ui.home.host.tv

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import ui.console.ConsoleClickListener
import app.ui2.HostActivity
import app.ui.binding.ListContentBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.game.coroutines.ActivityInjector
import one.store.games.R
import one.store.games.data.remote.api.dto.Console
import one.store.games.ui.games.mobile.feature.games.tv.TvGamesActivity
import one.store.games.ui.signIn.tv.TvSignInActivity
import scope.launchWhenStartedInActivity
import tvhome.HomeScreen
import tvhome.HomeViewModel
import tvhome.TvHomeAdapter

/**
 * TV home screen listing the consoles.
 */
class TvHomeActivity : HostActivity(), HomeScreen, ConsoleClickListener, GeneratedComponentManager<Any> {
    var selectedIndex: Int = 0
    /**
     * Stays null until the first onPause, so the first onResume restores nothing.
     */
    var layoutManagerState: Parcelable? = null
    /**
     * A mutable copy of the last consoleList from consolesData, or null when that state carried
     * none.
     */
    var consoleList: MutableList<Console>? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    @JvmField
    var injected = false
    val viewModel: HomeViewModel by viewModels()
    private val adapter = TvHomeAdapter()

    init {
        addOnContextAvailableListener(ActivityInjector(this, 10))
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_tv_home
    }

    /**
     * Double-checked creation: the outer check avoids locking once the manager exists, and the
     * inner one prevents two instances being built.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun setupComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hand the creation extras to the host while it still needs them
        if (application is GeneratedComponentManager<*>) {
            getComponentManager().initSavedStateHandleHolders()
        }
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** The activity's [isBusy] state, under the name this screen reads it by. */
    private val isActivityBusy: Boolean get() = isBusy()

    /**
     * When isActivityBusy is false it shows activity_busy_msg and stops. Otherwise a stored token
     * with a non-empty access token starts TvGamesActivity, with the console under the
     * "one.store.games.GAME" extra. A missing or empty token starts TvSignInActivity and shows
     * login_required.
     */
    override fun onConsoleSelected(console: Console) {
        if (!isActivityBusy) {
            showMessage(R.string.activity_busy_msg)
            return
        }
        val tokenResponse = viewModel.userToken

        // An empty access token counts the same as no token at all.
        if (tokenResponse != null && tokenResponse.accessToken.length != 0) {
            val screen = viewModel.getHostOrNull()
            if (screen != null) {
                // The host is cast to TvHomeActivity, the type attached in onCreate; a host of
                // another type would throw here.
                val context = screen as TvHomeActivity
                val intent = Intent(context, TvGamesActivity::class.java)
                intent.putExtra("one.store.games.GAME", console)
                context.startActivity(intent)
            }
        } else {
            val screen = viewModel.getHostOrNull()
            if (screen != null) {
                val context = screen as TvHomeActivity
                context.startActivity(Intent(context, TvSignInActivity::class.java))
            }

            // display toast message
            val host = viewModel.getHostOrNull()
            if (host != null) {
                (host as HostActivity).showMessage(R.string.login_required)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.setupComponent(savedInstanceState)

        (viewDataBinding as ListContentBinding).viewModel = viewModel
        // Attached before refresh is launched, so the view model already has its host when loading
        // starts.
        viewModel.attach(this)
        (viewDataBinding as ListContentBinding).executePendingBindings()

        launchWhenStartedInActivity(this, Lifecycle.State.CREATED) {
            viewModel.refresh()
        }

        adapter.listener = this
        (viewDataBinding as ListContentBinding).itemsList.adapter = adapter
        // With consoleList null and an error, the adapter gets an empty list and
        // err_something_wrong is shown. With three consoles and an error, the three are shown and
        // no message appears.
        viewModel.consolesData.observe(this) { state ->
            this.consoleList = state.consoleList?.toMutableList()
            adapter.setData(consoleList.orEmpty())
            if (state.error != null && consoleList.isNullOrEmpty()) showMessage(R.string.err_something_wrong)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with initSavedStateHandleHolders in setupComponent.
        getComponentManager().clearSavedStateHandleHolders()
    }

    override fun onPause() {
        super.onPause()
        // When there is no layout manager, layoutManagerState becomes null and nothing is restored
        // later.
        val layoutManager = (viewDataBinding as ListContentBinding).itemsList.layoutManager

        // Save the RecyclerView's scroll position
        layoutManagerState = layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()

        // Restores only when both a saved state and a layout manager exist.
        if (layoutManagerState != null) {
            val layoutManager = (viewDataBinding as ListContentBinding).itemsList.layoutManager
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(layoutManagerState)
            }
        }
    }

    companion object
}

/** The screen the view model is attached to, if any. */
private fun HomeViewModel.getHostOrNull(): Any? = getHost()
