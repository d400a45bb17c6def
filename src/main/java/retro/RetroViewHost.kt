package retro

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.welravo.CoreVariableRepository
import com.swordfish.libretrodroid.GLRetroView
import games.Item
import installer.InstallerService
import notify.StatusNotifier
import one.store.games.lib.saves.SaveRepository
import saves.SaveStorage
import saves.StorageInfo
import savesync.SaveSyncService
import session.SessionController
import storage.StorageHelper

/**
 * Base of the game screens (phone and TV): holds the emulator view and the services the play needs, which the
 * activity injector sets before onCreate.
 */
abstract class RetroViewHost : AppCompatActivity() {

    lateinit var statusNotifier: StatusNotifier
    lateinit var savesDirectories: SaveRepository
    lateinit var storageInfo: StorageInfo
    lateinit var directoriesStorage: SaveStorage
    lateinit var gamesDataSource: CoreVariableRepository
    lateinit var installerService: InstallerService
    lateinit var savesSyncService: SaveSyncService
    lateinit var storageHelper: StorageHelper
    lateinit var sessionController: SessionController

    /** The emulator view, once the game is loaded. */
    protected var retroGameView: GLRetroView? = null

    private lateinit var gameContainer: FrameLayout
    private lateinit var progress: ProgressBar

    fun retroView(): GLRetroView? = retroGameView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameContainer = FrameLayout(this)
        progress = ProgressBar(this)
        gameContainer.addView(progress, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(gameContainer)
        if (intent.getSerializableExtra(EXTRA_GAME) is Item) {
            val view = GLRetroView(this)
            gameContainer.addView(view, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            retroGameView = view
            hideProgress()
        }
    }

    /** Gamepad buttons, and the keys bound on the gamepad binding screens as the emulator keys they are bound to, go to the emulator. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val view = retroGameView
        val retroKey = event.device?.let { installerService.getBinding(it, keyCode) }
        if (view == null || (retroKey == null && !KeyEvent.isGamepadButton(keyCode))) return super.onKeyDown(keyCode, event)
        view.sendKeyEvent(event.action, retroKey ?: keyCode)
        return true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val view = retroGameView
        val retroKey = event.device?.let { installerService.getBinding(it, keyCode) }
        if (view == null || (retroKey == null && !KeyEvent.isGamepadButton(keyCode))) return super.onKeyUp(keyCode, event)
        view.sendKeyEvent(event.action, retroKey ?: keyCode)
        return true
    }

    fun hideProgress() {
        progress.visibility = android.view.View.GONE
    }

    /** Tells the user why the game can't run, then closes the screen. */
    fun showError(messageId: Int) {
        AlertDialog.Builder(this)
            .setMessage(messageId)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    companion object {
        /** Extras of the game screens: the game (a library row), whether to load its last save, TV mode, the core. */
        const val EXTRA_GAME = "GAME"
        const val EXTRA_LOAD_SAVE = "LOAD_SAVE"
        const val EXTRA_LEANBACK = "LEANBACK"
        const val EXTRA_SYSTEM_CORE_CONFIG = "EXTRA_SYSTEM_CORE_CONFIG"
    }
}
