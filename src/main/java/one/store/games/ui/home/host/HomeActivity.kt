/*
 * Hosts the home navigation graph and gives Hilt a lazily built ActivityComponentManager for
 * injection and view-model factories. onCreate first runs setupComponent, which runs the
 * superclass onCreate and sets up saved-state handle holders, then looks up the NavHostFragment's
 * controller and installs the graph. onDestroy clears those holders again. Key events go first to
 * keyHandler when one is set, and reach the default dispatch only if it does not return true.
 */
package one.store.games.ui.home.host

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui2.HostActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import input.KeyEventHandler
import app.game.coroutines.ActivityInjector
import one.store.games.R

class HomeActivity : HostActivity(), GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked locking in getComponentManager lets every thread see one
     * fully built instance.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    @JvmField
    var injected = false
    @JvmField
    var isTv = false
    lateinit var navController: NavController
    var keyHandler: KeyEventHandler? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 9))
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_home
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /** Hilt fragments (the downloads list) reach the activity's component through it. */
    override fun componentManager(): GeneratedComponentManager<*> = getComponentManager()

    /**
     * Builds the manager at most once. The outer check skips the lock once the manager exists. The
     * inner check, under componentLock, stops two threads that both saw null from each creating
     * one.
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

    /**
     * Runs the superclass onCreate, so onCreate must call this before touching the fragment
     * manager. Holders are initialised only when the application is a generated component manager.
     */
    fun setupComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hand the creation extras to the host while it still needs them
        if (application is GeneratedComponentManager<*>) {
            getComponentManager().initSavedStateHandleHolders()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val handler = keyHandler
        if (handler != null) {
            val handled = handler.dispatchKeyEvent(event)
            // Only a true result ends dispatch here; false or null falls through to the default
            // handling.
            if (handled == true) {
                return handled
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.setupComponent(savedInstanceState)

        // The cast throws if nav_host_fragment is missing or is not a NavHostFragment. The lookup
        // comes after setupComponent has run the superclass onCreate.
        val controller = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController = controller
        val graph = controller.navInflater.inflate(R.xml.nav_home)
        // On a TV the TV home is the start destination, on a phone the carousel home
        if (isTv) {
            graph.setStartDestination(R.id.tvHomeFragment)
        } else {
            graph.setStartDestination(R.id.homeFragment)
        }
        // The start destination is chosen on the graph before setGraph, so the first screen shown
        // is the one picked above.
        controller.setGraph(graph, null)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with initSavedStateHandleHolders in setupComponent.
        getComponentManager().clearSavedStateHandleHolders()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, HomeActivity::class.java)
    }
}
