package one.store.games.ui.games.shared.startup

import android.content.Context
import androidx.startup.Initializer
import logging.TerminalLogger

@Suppress("unused")
class GameProcessInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        TerminalLogger.log()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(DebugInitializer::class.java)
}
