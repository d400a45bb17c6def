/*
 * Shows a single console's screen on TV through a data-bound view model. The console name comes
 * from a Console parcelable on the launching intent. Hilt wiring follows the same lazy
 * component-manager pattern as the mobile host. Saved-state holders are initialized in onCreate
 * and cleared in onDestroy.
 */
package one.store.games.ui.games.mobile.feature.games.tv

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui2.HostActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.game.coroutines.ActivityInjector
import listeners.FocusChangeListener
import one.store.games.data.remote.api.dto.Console
import app.ui.binding.ProfileSectionBinding
import tvgames.GameViewModel
import tvgames.TvGamesScreen

class TvGamesActivity : HostActivity(), TvGamesScreen, GeneratedComponentManager<Any> {
    /**
     * This is resolved lazily on first access through the overridden
     * defaultViewModelProviderFactory, so it is first touched in onCreate after
     * superInjectOnCreate.
     */
    val viewModel by viewModels<GameViewModel>()

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    fun superInjectOnCreate(savedInstanceState: Bundle?) {
        super<HostActivity>.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            getComponentManager().initSavedStateHandleHolders()
        }
    }

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return requireNotNull(componentManager)
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    override fun getLayoutResId(): Int = one.store.games.R.layout.activity_tv_games

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Order matters here. HostActivity.onCreate runs before binding is read. The view model is
     * bound and attached to this screen, and pending bindings are flushed, before the console name
     * is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        superInjectOnCreate(savedInstanceState)
        (binding as ProfileSectionBinding).setViewModel(viewModel)
        viewModel.attachScreen(this)
        (binding as ProfileSectionBinding).executePendingBindings()
        val console = intent.getParcelableExtra<Console>("one.store.games.GAME")
        // The activity must be started with a Console under "one.store.games.GAME". Otherwise the
        // !! throws a NullPointerException.
        viewModel.consoleName.set(console!!.name)
        (binding as ProfileSectionBinding).actionButton.setOnFocusChangeListener(FocusChangeListener(6))
    }

    override fun onDestroy() {
        // Saved-state holders are cleared after HostActivity's teardown, which mirrors their setup
        // in superInjectOnCreate.
        super<HostActivity>.onDestroy()
        getComponentManager().clearSavedStateHandleHolders()
    }

    companion object
}
