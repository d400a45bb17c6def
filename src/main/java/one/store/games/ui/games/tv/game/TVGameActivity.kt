/*
 * Hosts the retro game view as a Hilt-injected activity. The component manager is created on first
 * use, and injection is triggered through a context-available listener. onCreate runs the
 * superclass creation inside inject before anything else.
 */
package one.store.games.ui.games.tv.game

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import extensions.launchOnLifecycle
import app.game.coroutines.ActivityInjector
import retro.RetroViewHost

class TVGameActivity : RetroViewHost(), GeneratedComponentManager<Any> {

    /**
     * Volatile so that a thread reading outside the lock sees the manager only once it is fully
     * assigned.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 5))
    }

    override fun generatedComponent(): Any = activityComponentManager().generatedComponent()

    /**
     * Wraps the default factory so that ViewModels are created through Hilt's activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    // Created lazily with double-checked locking.
    fun activityComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved-state holders are set up only when the application itself provides a component;
        // onDestroy clears them.
        if (application is GeneratedComponentManager<*>) {
            activityComponentManager().initSavedStateHandleHolders()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // inject calls super.onCreate, so it must run first in onCreate.
        inject(savedInstanceState)
        launchOnLifecycle(Lifecycle.State.CREATED) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        activityComponentManager().clearSavedStateHandleHolders()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
