package one.store.games.ui.games.mobile.feature.games.host

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import app.ui2.HostActivity
import bundles.Bundles
import components.ActivityComponent
import factories.ViewModelFactories
import holders.ComponentContextHolder
import app.game.coroutines.ActivityInjector
import input.KeyEventHandler
import managers.ComponentManager
import navhost.NavHosts
import one.store.games.data.remote.api.dto.Console

class GamesActivity : HostActivity(), ComponentContextHolder {
    var keyEventHandler: KeyEventHandler? = null

    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()
    var injected = false
    init {
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }
    var activityComponent: ActivityComponent? = null
    fun superInjectOnCreate(savedInstanceState: Bundle?) {
        super<HostActivity>.onCreate(savedInstanceState)
        if (application is ComponentContextHolder) {
            val holder = getComponentManager()
            val component = holder.getActivityComponent()
            activityComponent = component
            if (component.needsInjection()) {
                component.target = defaultViewModelCreationExtras
            }
        }
    }

    fun getComponentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return requireNotNull(componentManager)
    }

    override fun getComponentContext() = getComponentManager().component()

    override fun getLayoutResId(): Int = one.store.games.ui.games.mobile.R.layout.activity_hier6_host

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val userFirst = this.keyEventHandler
        if (userFirst != null) {
            val userHandled = userFirst.dispatchKeyEvent(event)
            if (userHandled != null) {
                return userHandled
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        superInjectOnCreate(savedInstanceState)
        val navController = NavHosts.findNavController(this)
        val inflatedNavGraph =
            navController.navInflater.inflate(one.store.games.ui.games.mobile.R.navigation.games)
        val destination: Bundle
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
                val consoles = this.intent.getParcelableExtra<Console>("one.store.games.GAME")
                inflatedNavGraph.setStartDestination(one.store.games.ui.games.mobile.R.id.innConsoleFragment)
                destination = Bundles.bundleOf("console" to consoles)
                navController.setGraph(inflatedNavGraph, destination)
            }
        }
    }

    protected override fun onDestroy() {
        super<HostActivity>.onDestroy()
        activityComponent?.let {
            it.target = null
        }
    }

    companion object
}
