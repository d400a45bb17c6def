/*
 * Hosts the games navigation graph and picks its start screen (favorites, my games or one console)
 * from a string extra on the launching intent. A Hilt component manager is created lazily on first
 * use. It sets up saved-state handle holders during onCreate and clears them in onDestroy. Key
 * events go first to an optional handler and reach the normal activity dispatch only when that
 * handler does not consume them.
 */
package one.store.games.ui.games.mobile.feature.games.host

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.games.GamesCompanion
import app.ui2.HostActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.game.coroutines.ActivityInjector
import input.KeyEventHandler
import one.store.games.R
import one.store.games.data.remote.api.dto.Console

class GamesActivity : HostActivity(), GeneratedComponentManager<Any> {
    /**
     * When set, this handler sees every key event first. A true result ends dispatch there; a
     * false or null result falls through to super.dispatchKeyEvent.
     */
    var keyEventHandler: KeyEventHandler? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField
    var injected = false
    init {
        // The listener is registered in the initializer so that it is already in place when the
        // activity's context becomes available during onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }
    /**
     * onCreate must call this before anything else. It runs HostActivity.onCreate and initializes
     * the saved-state holders only when the application object is itself a generated component
     * manager.
     */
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
        // This never throws, because the block above assigns the field whenever it is null.
        return requireNotNull(componentManager)
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    override fun getLayoutResId(): Int = R.layout.activity_games

    /**
     * This wraps the superclass factory with Hilt's activity factory, so view models created
     * through it are resolved by Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val handler = this.keyEventHandler
        if (handler != null) {
            val handled = handler.dispatchKeyEvent(event)
            if (handled == true) {
                return handled
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        superInjectOnCreate(savedInstanceState)
        // The layout from getLayoutResId must contain a NavHostFragment with id games_nav_host.
        // Otherwise the cast fails.
        val navController = (supportFragmentManager.findFragmentById(R.id.games_nav_host) as NavHostFragment).navController
        val inflatedNavGraph =
            navController.navInflater.inflate(R.xml.nav_games)
        val destination: Bundle
        // When the extra is missing or holds any other value, no branch runs and no graph is set
        // on the controller.
        when (intent.getStringExtra("one.store.games.To_Open_Key")) {
            "FAV" -> {
                inflatedNavGraph.setStartDestination(one.store.games.ui.games.mobile.R.id.favoritesFragment)
                destination = Bundle()
                navController.setGraph(inflatedNavGraph, destination)
            }

            "MY_GAMES" -> {
                inflatedNavGraph.setStartDestination(one.store.games.ui.games.mobile.R.id.myGamesFragment)
                destination = Bundle()
                navController.setGraph(inflatedNavGraph, destination)
            }

            "CONSOLE" -> {
                val console = this.intent.getParcelableExtra<Console>("one.store.games.GAME")
                inflatedNavGraph.setStartDestination(one.store.games.ui.games.mobile.R.id.innConsoleFragment)
                // The console is passed to the start destination under the argument key "console".
                // It is null when the intent carries no "one.store.games.GAME" extra.
                destination = bundleOf("console" to console)
                navController.setGraph(inflatedNavGraph, destination)
            }
        }
    }

    protected override fun onDestroy() {
        super<HostActivity>.onDestroy()
        // The holders are cleared only after HostActivity has finished its own teardown.
        getComponentManager().clearSavedStateHandleHolders()
    }

    companion object : GamesCompanion()
}
