package one.store.games

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import controls.ControlsState
import devices.InputDevice
import games.Item
import one.store.games.ui.games.mobile.feature.game.GameActivity
import one.store.games.ui.games.mobile.feature.gamemenu.GameMenuActivity
import one.store.games.ui.games.tv.game.TVGameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import retro.RetroViewHost
import java.io.File

/**
 * The game screens: the emulator view, the touch pads, sensors and the pause menu's save states.
 */
@RunWith(RobolectricTestRunner::class)
class PlayTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()

    /** A downloaded game's row, its file in the games folder. */
    private fun game(withFile: Boolean = true): Item {
        val file = File(app.getExternalFilesDir(null), "games/NES Game 1/nes-game-1.nes")
        file.parentFile!!.mkdirs()
        // Without the file, the row points at a path that does not exist.
        if (withFile) file.writeText("ROM of NES Game 1") else file.delete()
        return Item(1, "nes-game-1", null, "NES Game 1", file.name, file.toURI().toString(), "NES Game 1", "nes", null,
            null, 0, null, false, 0)
    }

    /** The game screen as GameLauncher starts it. */
    private fun <T : RetroViewHost> play(screen: Class<T>, game: Item = game(), loadSave: Boolean = true, core: String = "fceumm"): T {
        // Extras as GameLauncher sets them; loadSave decides whether a kept state is restored.
        val intent = Intent(app, screen)
            .putExtra(RetroViewHost.EXTRA_GAME, game)
            .putExtra(RetroViewHost.EXTRA_LOAD_SAVE, loadSave)
            .putExtra(RetroViewHost.EXTRA_LEANBACK, false)
            .putExtra(RetroViewHost.EXTRA_SYSTEM_CORE_CONFIG, core)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Running means the view exists and the progress indicator is gone; the `!!` fails after 10 s.
     */
    private fun RetroViewHost.running() = runUntil(10) { retroView()?.takeIf { findViewById<View>(R.id.progress).visibility == View.GONE } }!!

    /** Opens the pause menu from [host], presses what [choose] finds in it, and hands its result back. */
    private fun menu(host: RetroViewHost, choose: (GameMenuActivity) -> View) {
        host.displayOptionsDialog()
        // The menu is started for a result. Its request intent is reused to build the menu and to
        // hand its result back.
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(GameMenuActivity::class.java.name, request.intent.component!!.className)
        val menu = Robolectric.buildActivity(GameMenuActivity::class.java, request.intent).setup().get()
        // Waits for the button to become enabled before pressing it.
        val button = runUntil(5) { choose(menu).takeIf { it.isEnabled } }!!
        button.performClick()
        val shadow = shadowOf(menu)
        // Delivers the menu's result code and intent to the host as its activity result.
        shadowOf(host).receiveResult(request.intent, shadow.resultCode, shadow.resultIntent)
    }

    /**
     * Slots are counted from 0, so index 1 is the second slot (file suffix .slot2).
     */
    private fun slot(menu: GameMenuActivity, index: Int, button: Int): View? =
        menu.findViewById<LinearLayout>(R.id.game_menu_slots).getChildAt(index)?.findViewById(button)

    /** A gamepad button pressed and let go, as the window hands keys to the activity. */
    private fun Activity.gamepad(keyCode: Int) {
        // Sent through the activity's dispatchKeyEvent, not the window's input pipeline.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // One touch at (1, 1) with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }

    /**
     * The pad buttons are tagged with their key codes.
     */
    private fun padButton(screen: GameActivity, keyCode: Int): Button =
        runUntil(5) { screen.findViewById<FrameLayout>(R.id.rightgamepad).findViewWithTag<Button>(keyCode) }!!

    @Test
    fun aLaunchedGameRunsInTheEmulatorViewAndTheGamepadAndTouchPadKeysReachIt() {
        val screen = play(GameActivity::class.java)
        val view = screen.running()
        assertEquals(screen.findViewById<FrameLayout>(R.id.gamecontainer), view.parent)
        assertEquals(File(app.getExternalFilesDir(null), "games/NES Game 1/nes-game-1.nes").path, view.gameFilePath)
        // Core "fceumm" resolves to libfceumm_libretro_android.so in the cores folder.
        assertTrue(view.coreFilePath.endsWith("/cores/libfceumm_libretro_android.so"))

        screen.gamepad(KeyEvent.KEYCODE_BUTTON_A)
        // The emulator view records each key as (action, key code, 0).
        assertEquals(listOf(Triple(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0), Triple(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A, 0)), view.keyEvents)

        val b = padButton(screen, KeyEvent.KEYCODE_BUTTON_B)
        touch(b, MotionEvent.ACTION_DOWN)
        touch(b, MotionEvent.ACTION_UP)
        // Touch pad keys arrive asynchronously, so this waits for the third and fourth events.
        runUntil(2) { view.keyEvents.size.takeIf { it == 4 } }
        assertEquals(Triple(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B, 0), view.keyEvents[2])
        assertEquals(Triple(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_B, 0), view.keyEvents[3])
    }

    @Test
    fun theTouchPadsOpacitySettingFadesThePadsWithoutTurningThem() {
        val screen = play(GameActivity::class.java)
        screen.running()
        val left = screen.findViewById<View>(R.id.leftgamepad)
        assertEquals(1f, left.alpha)
        // Opacity 0.5 sets the pads' alpha to 0.5 and leaves their rotation at 0.
        screen.controlsStateFlow.value = ControlsState(opacity = 0.5f)
        assertEquals(0.5f, runUntil(2) { left.alpha.takeIf { it != 1f } })
        assertEquals(0f, left.rotation)
        assertEquals(0f, screen.findViewById<View>(R.id.rightgamepad).rotation)
    }

    @Test
    fun holdingTheTouchPadsMenuButtonOpensThePauseMenuAndATapDoesNot() {
        val screen = play(GameActivity::class.java)
        screen.running()
        val menuButton = padButton(screen, KeyEvent.KEYCODE_BUTTON_MODE)
        // Animations off (the long press's feedback would run the clock past the press)
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        touch(menuButton, MotionEvent.ACTION_DOWN)
        // idle() runs only tasks due now, so the clock never reaches the long-press timeout. The
        // down and up form a tap.
        shadowOf(Looper.getMainLooper()).idle()
        touch(menuButton, MotionEvent.ACTION_UP)
        runUntil(2) { null }
        assertNull(shadowOf(screen).nextStartedActivityForResult)

        touch(menuButton, MotionEvent.ACTION_DOWN)
        // A held press: runUntil advances the clock past the long-press timeout, which opens the
        // menu.
        val opened = runUntil(3) { shadowOf(screen).nextStartedActivityForResult }
        assertEquals(GameMenuActivity::class.java.name, opened!!.intent.component!!.className)
    }

    @Test
    fun aTripleTapOnTheDpadMovesItByTheDevicesTiltUntilAnotherControlIsTouched() {
        val screen = play(GameActivity::class.java)
        val view = screen.running()
        val sensors = shadowOf(screen.getSystemService(SensorManager::class.java))
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR)
        sensors.addSensor(rotation)
        // rotation vectors (x, y, z of the unit quaternion): level, then turned 0.2 rad about the device's y axis
        fun tilt(values: FloatArray) = sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, values).setTimestamp(1).build())
        val level = floatArrayOf(0f, 0f, 0f)
        // Rotation vector for 0.2 rad about y: sin(0.2 / 2) = sin(0.1) ≈ 0.0998.
        val sideways = floatArrayOf(0f, kotlin.math.sin(0.1f), 0f)
        // the pads' gestures go on in batches of the wall clock's 500 ms: the tap comes after the first batch's time
        Thread.sleep(600)

        val dpad = screen.findViewById<FrameLayout>(R.id.leftgamepad).findViewWithTag<View>(InputDevice.STICK)
        // Three down/up pairs make the triple tap that switches the D-pad to tilt input.
        repeat(3) { touch(dpad, MotionEvent.ACTION_DOWN); touch(dpad, MotionEvent.ACTION_UP) }
        assertNotNull(runUntil(2) { screen.pointerInput })
        tilt(level)
        tilt(sideways)
        // Waits for an event whose second value has moved off 0, while the first stays 0.
        val moved = runUntil(2) { view.motionEvents.lastOrNull()?.takeIf { (it[1] as Float) != 0f } }!!
        assertEquals(0, moved[0])
        assertEquals(0.51f, kotlin.math.abs(moved[1] as Float), 0.01f)

        val b = padButton(screen, KeyEvent.KEYCODE_BUTTON_B)
        touch(b, MotionEvent.ACTION_DOWN)
        touch(b, MotionEvent.ACTION_UP)
        // Touching B ends tilt input and sends a zeroed event. Afterwards a tilt adds no event.
        assertEquals(listOf<Number>(0, 0f, 0f, 0), runUntil(2) { view.motionEvents.last().takeIf { it != moved } })
        val count = view.motionEvents.size
        tilt(sideways)
        runUntil(1) { null }
        assertEquals(count, view.motionEvents.size)
    }

    @Test
    fun aStateSavedFromThePauseMenuLoadsBackAfterARestart() {
        val screen = play(GameActivity::class.java)
        val view = screen.running()
        screen.gamepad(KeyEvent.KEYCODE_BUTTON_A)
        val saved = view.keyEvents.toList()

        menu(screen) { slot(it, 1, R.id.game_menu_slot_save)!! }
        // Slot index 1 writes the .slot2 file under the core's states folder.
        val state = File(app.getExternalFilesDir(null), "states/fceumm/nes-game-1.nes.slot2")
        assertNotNull(runUntil(5) { state.takeIf { it.isFile } })

        menu(screen) { it.findViewById(R.id.game_menu_restart) }
        // Restart empties the view's recorded keys.
        runUntil(2) { view.keyEvents.takeIf { it.isEmpty() } }
        assertTrue(view.keyEvents.isEmpty())

        menu(screen) { slot(it, 1, R.id.game_menu_slot_load)!! }
        // Loading the slot brings back exactly the keys recorded when it was saved.
        assertEquals(saved, runUntil(5) { view.keyEvents.toList().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun anEmptySlotCanNotBeLoaded() {
        val screen = play(GameActivity::class.java)
        screen.running()
        screen.displayOptionsDialog()
        val request = shadowOf(screen).nextStartedActivityForResult
        val menu = Robolectric.buildActivity(GameMenuActivity::class.java, request.intent).setup().get()
        // Nothing was saved to slot 0, so its load button stays disabled.
        val load = runUntil(5) { slot(menu, 0, R.id.game_menu_slot_load) }!!
        assertFalse(load.isEnabled)
    }

    @Test
    fun quittingKeepsTheStateAndTheNextLaunchRestoresIt() {
        val first = play(TVGameActivity::class.java)
        first.running()
        first.gamepad(KeyEvent.KEYCODE_BUTTON_X)
        menu(first) { it.findViewById(R.id.game_menu_quit) }
        runUntil(5) { first.isFinishing.takeIf { it } }
        // Quit finishes the screen with RESULT_OK and keeps the state as a .state file.
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)
        assertTrue(File(app.getExternalFilesDir(null), "states/fceumm/nes-game-1.nes.state").isFile)

        val again = play(TVGameActivity::class.java).running()
        assertEquals(listOf(KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_X), again.keyEvents.map { it.second })
        // With loadSave false, the kept state is not restored.
        assertTrue(play(TVGameActivity::class.java, loadSave = false).running().keyEvents.isEmpty())
    }

    private fun loadError(): android.app.AlertDialog =
        runUntil(5) { ShadowDialog.getLatestDialog() as android.app.AlertDialog? }!!

    @Test
    fun aGameWhoseFileIsGoneShowsTheLoadErrorAndClosesOnOk() {
        // The row's file is deleted, so loading fails before any emulator view exists.
        val screen = play(GameActivity::class.java, game(withFile = false))
        val dialog = loadError()
        assertEquals(app.getString(R.string.game_loader_error_load_game), shadowOf(dialog).message)
        assertNull(screen.retroView())
        // OK on the error dialog finishes the screen.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertNotNull(runUntil(2) { screen.isFinishing.takeIf { it } })
    }

    @Test
    fun aCoreThatDoesNotRunTheGamesSystemIsALoadError() {
        // The snes9x core cannot run the game's system ("nes"), which is a core load error.
        val screen = play(TVGameActivity::class.java, core = "snes9x")
        assertEquals(app.getString(R.string.game_loader_error_load_core), shadowOf(loadError()).message)
        assertNull(screen.retroView())
    }
}
