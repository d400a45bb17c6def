package one.store.games.ui.home.host

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.x0_2
import appstate.AppState
import app.ui2.HostActivity
import factories.ViewModelFactories
import generated.ComponentProvider
import homeinput.KeyHandler
import hosts.NavigationHost
import app.game.coroutines.ActivityInjector
import managers.ComponentManager
import navigation.NavController
import one.store.games.R

class HomeActivity : HostActivity(), ComponentProvider {

    var navigationHost: NavigationHost? = null
    @Volatile
    private var componentManager: ComponentManager? = null
    val componentLock = Any()
    var injected = false
    var restored = false
    lateinit var appBar: NavController
    var keyHandler: KeyHandler? = null

    init {
        l(ActivityInjector(this, 9))
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_home
    }

    override fun hasInjectionRequirement(): Boolean {
        return AppState.get(this).isReady
    }

    override val componentContext: Any
        get() = getComponentManager().getComponentContext()

    fun getComponentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun setupComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hand the creation extras to the host while it still needs them
        if (application is ComponentProvider) {
            val host = getComponentManager().getHost()
            navigationHost = host
            if (host.isReady()) {
                host.target = e()
            }
        }
    }

    override fun d(): x0_2 {
        return ViewModelFactories.wrap(this, super.d())
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val handler = keyHandler
        if (handler != null) {
            val handled = handler.dispatchKeyEvent(event)
            if (handled != null) {
                return handled
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.setupComponent(savedInstanceState)

        val controller = AppState.get(this)
        appBar = controller
        if (restored) {
            controller.setTitle(controller.navBarTitle.value.get(R.string.navigation_bar_home_title_2), null)
        } else {
            controller.setTitle(controller.navBarTitle.value.get(R.string.navigation_bar_home_title_1), null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        navigationHost?.target = null
    }

    companion object
}
