/*
 * An App Startup initializer that calls ErrorReporter.info when created, running after
 * DebugInitializer because that is its declared dependency.
 */
package one.store.games.ui.games.shared.startup

import android.content.Context
import androidx.startup.Initializer
import logging.ErrorReporter

@Suppress("unused")
class GameProcessInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        ErrorReporter.info()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(DebugInitializer::class.java)
}
