package one.store.games

import android.os.Looper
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
