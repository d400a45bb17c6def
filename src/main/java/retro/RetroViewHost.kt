package retro

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.game.coroutines.MultiStepCoroutine
import app.welravo.CoreVariableRepository
import com.swordfish.libretrodroid.GLRetroEvents
import com.swordfish.libretrodroid.GLRetroView
import com.swordfish.libretrodroid.GLRetroViewData
import com.swordfish.libretrodroid.Variable
import games.Item
import installer.InstallerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notify.StatusNotifier
import one.store.games.R
import one.store.games.lib.saves.SaveRepository
import one.store.games.lib.saves.SaveState
import one.store.games.ui.games.mobile.feature.gamemenu.GameMenuActivity
import saves.SaveStorage
import saves.StorageInfo
import savesync.SaveSyncService
import savesync.SaveSyncService.LoadingState
import session.SessionController
import storage.StorageHelper

/**
 * Base of the game screens (phone and TV): loads the game through [savesSyncService], runs it in the emulator
 * view, and does what the pause menu asks (save and load states, restart, quit with an automatic save).
 * The activity injector sets the services before onCreate.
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

    /** The loaded game, once it is. */
    protected var gameData: SaveSyncService.GameData? = null

    private lateinit var gameContainer: FrameLayout
    private lateinit var progress: ProgressBar
    private lateinit var progressMessage: TextView

    fun retroView(): GLRetroView? = retroGameView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        gameContainer = findViewById(R.id.gamecontainer)
        progress = findViewById(R.id.progress)
        progressMessage = findViewById(R.id.progress_message)
        // Back doesn't simply close the screen: it saves the automatic state and battery save
        // first.
        onBackPressedDispatcher.addCallback(this) { lifecycleScope.launch { autoSaveAndFinish() } }
        // The game extra is required. Without it, or with another type, the cast throws.
        val game = intent.getSerializableExtra(EXTRA_GAME) as Item
        val coreId = intent.getStringExtra(EXTRA_SYSTEM_CORE_CONFIG).orEmpty()
        lifecycleScope.launch { loadGame(game, coreId, intent.getBooleanExtra(EXTRA_LOAD_SAVE, false)) }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadGame(game: Item, coreId: String, loadSave: Boolean) {
        // Load failures go to the catch handler instead of ending the collect with an exception.
        savesSyncService.load(applicationContext, game, loadSave, coreId)
            .catch(MultiStepCoroutine(this, 2) as suspend FlowCollector<LoadingState>.(Throwable) -> Unit)
            .collect { state ->
                when (state) {
                    is LoadingState.LoadingCore -> progressMessage.setText(R.string.game_loading_download_core)
                    is LoadingState.LoadingGame -> progressMessage.setText(R.string.game_loading_preparing_game)
                    is LoadingState.Ready -> startGame(state.gameData)
                }
            }
    }

    /**
     * Puts the emulator view running the loaded game in place, its core run and paused with this screen's lifecycle;
     * the automatic save is restored at its first frame.
     */
    private fun startGame(data: SaveSyncService.GameData) {
        val view = GLRetroView(this, GLRetroViewData(this).apply {
            coreFilePath = data.coreLibrary
            gameFilePath = data.gameFile.absolutePath
            systemDirectory = data.systemDirectory.absolutePath
            savesDirectory = data.savesDirectory.absolutePath
            variables = data.coreVariables.map { Variable(it.key, it.value) }.toTypedArray()
            saveRAMState = data.saveRAMData
        })
        // Set before the launches below, so the pause menu and the save paths see the game as soon
        // as the view exists.
        gameData = data
        retroGameView = view
        lifecycleScope.launch {
            // Only the first error is shown. Its dialog can only close the screen.
            val error = view.getGLRetroErrors().first()
            hideProgress()
            showError(errorMessageOf(error))
        }
        lifecycleScope.launch {
            // The progress views stay over the game until the first frame is drawn, and the
            // automatic save is applied at that point.
            view.getGLRetroEvents().first { it is GLRetroEvents.FrameRendered }
            data.quickSaveData?.let { restoreState(view, it) }
            hideProgress()
        }
        // Index 0 puts the view under the progress views already in the container.
        gameContainer.addView(view, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        lifecycle.addObserver(view)
    }

    /**
     * A key the emulator took is consumed. Any other key keeps the activity's normal handling,
     * such as back or volume.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = sendKey(keyCode, event) || super.onKeyDown(keyCode, event)

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean = sendKey(keyCode, event) || super.onKeyUp(keyCode, event)

    /**
     * Gamepad buttons, and the keys bound on the gamepad binding screens as the emulator keys they are bound to, go to
     * the emulator, unless their gamepad is turned off in the settings; true when the key went.
     */
    private fun sendKey(keyCode: Int, event: KeyEvent): Boolean {
        val view = retroGameView
        val retroKey = event.device?.let { installerService.getBinding(it, keyCode) }
        // A key from no device skips the enabled check. A key that isn't bound and isn't a gamepad
        // button never goes to the emulator.
        if (view == null || event.device?.let { installerService.isEnabled(it) } == false ||
            (retroKey == null && !KeyEvent.isGamepadButton(keyCode))) return false
        view.sendKeyEvent(event.action, retroKey ?: keyCode)
        return true
    }

    /** Opens the pause menu over the game. */
    fun displayOptionsDialog() {
        // Does nothing until the game is loaded.
        val data = gameData ?: return
        val intent = Intent(this, GameMenuActivity::class.java)
            .putExtra(GameMenuActivity.EXTRA_GAME, data.game)
            .putExtra(GameMenuActivity.EXTRA_SYSTEM_CORE_CONFIG, data.coreId)
            .putExtra(GameMenuActivity.EXTRA_AUDIO_ENABLED, retroGameView?.audioEnabled ?: true)
        startActivityForResult(intent, REQUEST_CODE_GAME_MENU)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled menu, or any other request, changes nothing.
        if (requestCode != REQUEST_CODE_GAME_MENU || resultCode != RESULT_OK || data == null) return
        val view = retroGameView ?: return
        lifecycleScope.launch {
            // Only the first matching result is applied, in this order.
            when {
                data.getBooleanExtra(GameMenuActivity.RESULT_RESET, false) -> view.reset()
                // hasExtra, not the value, decides, because slot 0 is a valid slot.
                data.hasExtra(GameMenuActivity.RESULT_SAVE) -> saveSlot(view, data.getIntExtra(GameMenuActivity.RESULT_SAVE, 0))
                data.hasExtra(GameMenuActivity.RESULT_LOAD) -> loadSlot(view, data.getIntExtra(GameMenuActivity.RESULT_LOAD, 0))
                data.getBooleanExtra(GameMenuActivity.RESULT_QUIT, false) -> autoSaveAndFinish()
                data.hasExtra(GameMenuActivity.RESULT_ENABLE_AUDIO) ->
                    view.audioEnabled = data.getBooleanExtra(GameMenuActivity.RESULT_ENABLE_AUDIO, true)
            }
        }
    }

    private suspend fun saveSlot(view: GLRetroView, index: Int) {
        val data = gameData ?: return
        val state = SaveState(view.serializeState(), SaveState.Metadata(0, STATES_VERSION))
        // The state is taken on the calling thread. Only the file work runs on IO.
        withContext(Dispatchers.IO) {
            savesDirectories.syncSave(savesDirectories.versionedSaveName(data.game, index), data.coreId, state)
        }
    }

    private suspend fun loadSlot(view: GLRetroView, index: Int) {
        val data = gameData ?: return
        val state = withContext(Dispatchers.IO) {
            savesDirectories.loadSave(savesDirectories.versionedSaveName(data.game, index), data.coreId)
        }
        // No save in that slot: the user is told, and the running game is left as it is.
        if (state == null) {
            Toast.makeText(this, R.string.game_toast_load_state_failed, Toast.LENGTH_SHORT).show()
        } else {
            restoreState(view, state)
        }
    }

    private fun restoreState(view: GLRetroView, state: SaveState) {
        // An incompatible state is only reported. The game keeps running from where it was.
        if (!view.unserializeState(state.state)) {
            Toast.makeText(this, R.string.error_message_incompatible_state, Toast.LENGTH_SHORT).show()
        }
    }

    /** Keeps the automatic save state and the battery save of the game, then closes the screen. */
    private suspend fun autoSaveAndFinish() {
        // Before the game is loaded there is nothing to save, and the screen just closes.
        val data = gameData
        val view = retroGameView
        if (data != null && view != null) {
            val state = SaveState(view.serializeState(), SaveState.Metadata(0, STATES_VERSION))
            val sram = view.serializeSRAM()
            withContext(Dispatchers.IO) {
                // Stored under the game's own save name, apart from the numbered slots.
                savesDirectories.syncSave(savesDirectories.saveName(data.game), data.coreId, state)
                directoriesStorage.setSaveRAM(data.game, sram)
            }
        }
        // The result is RESULT_OK whether or not anything was saved.
        setResult(RESULT_OK)
        finish()
    }

    fun hideProgress() {
        progress.visibility = android.view.View.GONE
        progressMessage.visibility = android.view.View.GONE
    }

    /** Tells the user why the game can't run, then closes the screen. */
    fun showError(messageId: Int) {
        // Not cancelable, so OK is the only way out, and it closes the screen.
        AlertDialog.Builder(this)
            .setMessage(messageId)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    private fun errorMessageOf(error: Int) = when (error) {
        GLRetroView.ERROR_LOAD_LIBRARY -> R.string.game_loader_error_load_core
        GLRetroView.ERROR_LOAD_GAME -> R.string.game_loader_error_load_game
        GLRetroView.ERROR_GL_NOT_COMPATIBLE -> R.string.game_loader_error_gl_incompatible
        GLRetroView.ERROR_SERIALIZATION -> R.string.game_loader_error_save
        else -> R.string.game_loader_error_generic
    }

    companion object {
        /** Extras of the game screens: the game (a library row), whether to load its last save, TV mode, the core. */
        const val EXTRA_GAME = "GAME"
        const val EXTRA_LOAD_SAVE = "LOAD_SAVE"
        const val EXTRA_LEANBACK = "LEANBACK"
        const val EXTRA_SYSTEM_CORE_CONFIG = "EXTRA_SYSTEM_CORE_CONFIG"

        /**
         * Tells the pause menu's result apart in onActivityResult.
         */
        const val REQUEST_CODE_GAME_MENU = 1002

        /** The version of the save states this screen writes. */
        const val STATES_VERSION = 1
    }
}
