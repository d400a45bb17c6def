/*
 * Starts a library game on the caller's lifecycle scope. It maps the game's system id to a core
 * state, then looks up the core chosen for that system on the IO dispatcher. It then starts the TV
 * or phone game activity for a result, passing as extras the game, a load-save flag, the TV flag
 * and the core's system id. A game whose system id has no core state gets a short toast instead.
 * The coroutine belongs to the activity's lifecycle scope, so it is cancelled when that activity
 * is destroyed.
 */
package launcher

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.welravo.CoreVariableStore
import app.welravo.FindSelectedCoreCoroutine
import app.welravo.model.CoreSelectionItem
import app.welravo.model.CoreState
import games.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.store.games.R
import one.store.games.ui.games.mobile.feature.game.GameActivity
import one.store.games.ui.games.tv.game.TVGameActivity
import retro.RetroViewHost

/**
 * Opens the game screen for a game of the library with the core chosen for its system ([coresSelection]):
 * the TV one on a TV, the phone one elsewhere.
 */
class GameLauncher(val coresSelection: CoreVariableStore) {

    /**
     * The activity must be a LifecycleOwner, or the cast throws before anything is launched.
     */
    fun launch(activity: Activity, console: Item, isTv: Boolean) {
        (activity as LifecycleOwner).lifecycleScope.launch {
            val system = CoreState.forSystem(console.systemId)
            if (system == null) {
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                return@launch
            }
            // The lookup's result is cast to CoreSelectionItem, so a lookup that yields anything
            // else throws here.
            @Suppress("UNCHECKED_CAST")
            val core = withContext(
                Dispatchers.IO,
                FindSelectedCoreCoroutine(coresSelection, system, null) as suspend CoroutineScope.() -> Any?,
            ) as CoreSelectionItem
            val screen = if (isTv) TVGameActivity::class.java else GameActivity::class.java
            val intent = Intent(activity, screen)
                .putExtra(RetroViewHost.EXTRA_GAME, console)
                .putExtra(RetroViewHost.EXTRA_LOAD_SAVE, true)
                .putExtra(RetroViewHost.EXTRA_LEANBACK, isTv)
                .putExtra(RetroViewHost.EXTRA_SYSTEM_CORE_CONFIG, core.systemId.id)
            // The game screen's result comes back to this activity under REQUEST_PLAY_GAME.
            activity.startActivityForResult(intent, REQUEST_PLAY_GAME)
        }
    }

    companion object {
        const val REQUEST_PLAY_GAME = 1001
    }
}
