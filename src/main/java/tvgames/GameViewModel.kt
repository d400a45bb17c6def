package tvgames

import androidx.databinding.ObservableField
import app.ui2.FragmentHolder

/** View model of the TV screen of a console's games: the title it shows is the console's name. */
class GameViewModel : FragmentHolder() {

    @JvmField
    val title = ObservableField<String>()

    /** The console's name, shown as the screen's [title]. */
    val consoleName: ObservableField<String> get() = title

    /**
     * Attaches [screen] as this view model's host, typed to TvGamesScreen.
     */
    fun attachScreen(screen: TvGamesScreen) = attach(screen)
}
