package launcher

import android.app.Activity
import android.content.Intent
import app.welravo.CoreVariableStore
import games.Item
import one.store.games.ui.games.mobile.feature.game.GameActivity
import one.store.games.ui.games.tv.game.TVGameActivity
import retro.RetroViewHost

/** Opens the game screen for a game of the library: the TV one on a TV, the phone one elsewhere. */
class GameLauncher(val coresSelection: CoreVariableStore) {

    fun launch(activity: Activity, console: Item, isTv: Boolean) {
        val screen = if (isTv) TVGameActivity::class.java else GameActivity::class.java
        val intent = Intent(activity, screen)
            .putExtra(RetroViewHost.EXTRA_GAME, console)
            .putExtra(RetroViewHost.EXTRA_LOAD_SAVE, true)
            .putExtra(RetroViewHost.EXTRA_LEANBACK, isTv)
        activity.startActivityForResult(intent, REQUEST_PLAY_GAME)
    }

    companion object {
        const val REQUEST_PLAY_GAME = 1001
    }
}
