/*
 * Lets the player bind a gamepad button. onCreate builds an InputBindingUpdater from the launching
 * intent and shows a guided-step message naming the requested key and device. Every key press and
 * release is then routed to the updater, and a release that the updater accepts closes the
 * activity. The Hilt component manager is created lazily under a lock.
 */
package one.store.games.ui.games.tv.input

import android.os.Bundle
import android.view.KeyEvent
import androidx.leanback.app.GuidedStepSupportFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import gamepad.InputBindingUpdater
import gamepad.InputDeviceManager
import ui.guidedstep.MessageGuidedStepFragment
import app.game.coroutines.ActivityInjector
import keymap.KeyMapping
import one.store.games.R

class TVGamePadBindingActivity : FragmentActivity(), GeneratedComponentManager<Any> {

    @Volatile
    var componentManager: ActivityComponentManager? = null

    /**
     * This must be assigned before onCreate builds the updater; otherwise the lateinit access
     * throws.
     */
    lateinit var inputDeviceManager: InputDeviceManager
    lateinit var inputBindingUpdater: InputBindingUpdater

    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 6))
    }

    fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            activityComponentManager().initSavedStateHandleHolders()
        }
    }

    override fun generatedComponent(): Any = activityComponentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(savedInstanceState)
        inputBindingUpdater = InputBindingUpdater(inputDeviceManager, intent)
        // On recreation the fragment manager restores the guided step, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            showBindingScreen()
        }
    }

    private fun showBindingScreen() {
        // The title describes the requested key code and the message names the requesting device;
        // both come from the updater's request.
        val title = applicationContext.getString(
            R.string.title_bind_to_retroplayer,
            KeyMapping.androidButtonToDescription(inputBindingUpdater.request.keyCode)
        )
        val message = applicationContext.getString(
            R.string.message_bind_to_retroplayer,
            inputBindingUpdater.request.device.name
        )
        val fragment = MessageGuidedStepFragment()
        val arguments = Bundle(2)
        arguments.putString("TITLE", title)
        arguments.putString("MESSAGE", message)
        fragment.arguments = arguments
        // addAsRoot puts the step into the activity's content view without a back stack entry.
        GuidedStepSupportFragment.addAsRoot(this, fragment, android.R.id.content)
    }

    override fun onDestroy() {
        super.onDestroy()
        activityComponentManager().clearSavedStateHandleHolders()
    }

    /**
     * Returning the updater's answer tells Android whether the press was consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return inputBindingUpdater.onKeyEvent(event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Each release goes to the same updater call; when that call returns true the activity
        // finishes, so one accepted key ends the screen.
        return inputBindingUpdater.onKeyEvent(event).also {
            if (it) {
                finish()
            }
        }
    }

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
}
