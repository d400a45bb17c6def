package one.store.games.ui.games.tv.game

import A3.f_2
import android.os.Bundle
import androidx.lifecycle.u_2
import androidx.lifecycle.x0_2
import extensions.launchOnLifecycle
import app.game.coroutines.ActivityInjector
import r3.a
import retro.RetroViewHost
import w6.b_2

class TVGameActivity : RetroViewHost(), b_2 {

    var componentHelper: f_2? = null

    @Volatile
    var componentManager: u6.b_2? = null

    val componentManagerLock = Any()

    var injected = false

    init {
        l(ActivityInjector(this, 5))
    }

    override fun b(): Any = activityComponentManager().b()

    override fun d(): x0_2 = a.q(this, super.d())

    // Created lazily with double-checked locking.
    fun activityComponentManager(): u6.b_2 {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = u6.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is b_2) {
            val holder = activityComponentManager().d()
            componentHelper = holder
            if (holder.B()) {
                holder.B = e()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(savedInstanceState)
        launchOnLifecycle(u_2.CREATED) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        componentHelper?.B = null
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
