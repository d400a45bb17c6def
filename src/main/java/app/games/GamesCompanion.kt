package app.games

import android.content.Context
import android.content.Intent
import one.store.games.data.remote.api.dto.Console
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity

/** Builds the intents that open [GamesActivity] (the type of its companion). */
open class GamesCompanion {

    /** Opens the games of [console]. */
    fun newIntent(context: Context, console: Console): Intent =
        Intent(context, GamesActivity::class.java)
            .putExtra("one.store.games.To_Open_Key", "CONSOLE")
            .putExtra("one.store.games.GAME", console)

    fun intentFor(context: Context, console: Console): Intent = newIntent(context, console)
}
