/*
 * An App Startup initializer that does nothing and has no dependencies, which the other
 * initializers list as a dependency.
 */
package one.store.games.ui.games.shared.startup

import android.content.Context
import androidx.startup.Initializer

@Suppress("unused")
class DebugInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Nothing to initialize.
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
