package one.store.games.ui.games.mobile.feature.gamemenu

import androidx.appcompat.app.AppCompatActivity
import app.game.coroutines.ActivityInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** The game's pause menu screen, injected by ActivityInjector (case 1); the game screen opens it. */
class GameMenuActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    @JvmField
    var injected = false

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
