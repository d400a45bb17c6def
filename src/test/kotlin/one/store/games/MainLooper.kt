package one.store.games

import android.app.Activity
import android.app.UiModeManager
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Looper
import android.os.SystemClock
import android.content.Intent
import android.view.InputDevice
import android.view.KeyEvent
import android.view.Window
import games.Item
import org.robolectric.Robolectric
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInputEvent
import retro.RetroViewHost
import java.io.File
import di.AppComponent
import one.store.games.lib.library.db.RetrogradeDatabase
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper 100 ms at a time, for up to [seconds], until [next] gives a value (the backend answers on its own threads). */
fun <T> runUntil(seconds: Int, next: () -> T?): T? {
    // Each round advances the main looper 100 ms, then sleeps 20 ms of real time for the backend
    // threads. runUntil(10) is 100 rounds: 10 s of looper time but only about 2 s of sleeping.
    repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Only a non-null result ends the wait, which is why callers use takeIf to turn unwanted
        // values into null.
        next()?.let { return it }
        Thread.sleep(20)
    }
    // Null on timeout; callers' `!!` turn it into a failure.
    return null
}

/** The app's library database. */
fun OneStoreGamesApp.libraryDatabase() = (generatedComponent() as AppComponent).retrogradeDatabase.get() as RetrogradeDatabase

/** Makes the device a television: the UI mode the app asks for (DeviceUtils.isTv) and the leanback feature (the tests' qualifiers give the TV resources). */
fun OneStoreGamesApp.asTelevision() {
    // Both the UI mode and the leanback feature are set, so checks on either one see a television.
    shadowOf(getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
    shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
}

/** Key presses from the remote, through the window's input pipeline as the TV delivers them. */
fun Activity.press(vararg keyCodes: Int) = keyCodes.forEach { code ->
    val now = SystemClock.uptimeMillis()
    // Down and up share one timestamp. Idling after each key lets its handling finish before the
    // next key.
    window.injectInputEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0))
    window.injectInputEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** A press and release of [keyCode] on [device], handed by the window to the screen (its callback) as the device's input comes. */
fun Window.pressOn(device: InputDevice, keyCode: Int) {
    val now = SystemClock.uptimeMillis()
    for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
        // The event carries [device]'s id and the gamepad source. setDevice makes event.device
        // return [device] itself.
        val event = KeyEvent(now, now, action, keyCode, 0, 0, device.id, 0, 0, InputDevice.SOURCE_GAMEPAD)
        Shadow.extract<ShadowInputEvent>(event).setDevice(device)
        // Goes straight to the window callback (the activity), not through injectInputEvent.
        callback.dispatchKeyEvent(event)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A game of the library opened on a game screen, once its emulator view is up. */
fun <T : RetroViewHost> OneStoreGamesApp.play(screen: Class<T>): T {
    // Same folder, file and uniqueServerId as the downloaded games the other tests use; the row id
    // is 1.
    val file = File(getExternalFilesDir(null), "games/NES Game/nes-game-1.nes")
    file.parentFile!!.mkdirs()
    file.writeText("ROM of NES Game")
    val game = Item(1, "nes-game-1", null, "NES Game", file.name, file.toURI().toString(), "NES Game", "nes", null,
        null, 0, null, false, 0)
    val intent = Intent(this, screen).putExtra(RetroViewHost.EXTRA_GAME, game)
        .putExtra(RetroViewHost.EXTRA_SYSTEM_CORE_CONFIG, "fceumm")
    val activity = Robolectric.buildActivity(screen, intent).setup().get()
    // The wait result is not checked, so the activity is returned even if the view never came up.
    runUntil(10) { activity.retroView() }
    return activity
}
