package one.store.games.ui.games.mobile.feature.input

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.game.coroutines.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import gamepad.InputBindingUpdater
import installer.InstallerService
import keymap.KeyMapping
import one.store.games.R

/** Phone screen that binds the next button pressed on a gamepad to an emulator key (a dialog over the game settings). */
class GamePadBindingActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentManagerLock = Any()

    @JvmField
    var injected = false

    lateinit var inputDeviceManager: InstallerService
    lateinit var inputBindingUpdater: InputBindingUpdater
    private var dialog: AlertDialog? = null

    init {
        // Added in init, so it runs when the context becomes available in onCreate, before
        // inputDeviceManager is read.
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

    override fun generatedComponent(): Any = activityComponentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved-state holders exist only when the application is itself a generated component
        // manager.
        if (application is GeneratedComponentManager<*>) {
            activityComponentManager().initSavedStateHandleHolders()
        }
        inputBindingUpdater = InputBindingUpdater(inputDeviceManager, intent)
        dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_bind_to_retroplayer, KeyMapping.androidButtonToDescription(inputBindingUpdater.request.keyCode)))
            .setMessage(getString(R.string.message_bind_to_retroplayer, inputBindingUpdater.request.device.name))
            .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .setOnKeyListener { _, _, event -> handleKeyEvent(event) }
            .show()
    }

    override fun onDestroy() {
        // Dismissed before the window goes away, so the dialog's window is not leaked.
        dialog?.dismiss()
        super.onDestroy()
        activityComponentManager().clearSavedStateHandleHolders()
    }

    /** True when the event came from the requested gamepad; the binding is stored, and the screen closed, on release. */
    private fun handleKeyEvent(event: KeyEvent): Boolean =
        inputBindingUpdater.onKeyEvent(event).also {
            // The screen closes only on release. The down event is still consumed, so the dialog
            // doesn't act on the press itself.
            if (it && event.action == KeyEvent.ACTION_UP) finish()
        }
}
