package one.store.games

import android.app.Activity
import android.app.UiModeManager
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import di.AppComponent
import one.store.games.lib.library.db.RetrogradeDatabase
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper 100 ms at a time, for up to [seconds], until [next] gives a value (the backend answers on its own threads). */
fun <T> runUntil(seconds: Int, next: () -> T?): T? {
    repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        next()?.let { return it }
        Thread.sleep(20)
    }
    return null
}

/** The app's library database. */
fun OneStoreGamesApp.libraryDatabase() = (generatedComponent() as AppComponent).retrogradeDatabase.get() as RetrogradeDatabase

/** Makes the device a television: the UI mode the app asks for (e_2.A) and the leanback feature (the tests' qualifiers give the TV resources). */
fun OneStoreGamesApp.asTelevision() {
    shadowOf(getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
    shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
}

/** Key presses from the remote, through the window's input pipeline as the TV delivers them. */
fun Activity.press(vararg keyCodes: Int) = keyCodes.forEach { code ->
    val now = SystemClock.uptimeMillis()
    window.injectInputEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0))
    window.injectInputEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0))
    shadowOf(Looper.getMainLooper()).idle()
}
