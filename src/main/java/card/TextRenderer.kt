package card

import android.view.View
import androidx.databinding.ObservableField
import one.store.games.data.remote.api.dto.Console
import ui.console.ConsoleClickListener

/** Item view model of a TV console card (tv_console_item): the console's name, and its click. */
class TextRenderer(
    @JvmField val console: Console,
    @JvmField val listener: ConsoleClickListener,
) {
    /**
     * Taken from console.name once, at construction; it does not follow later changes of the name.
     */
    @JvmField
    val text = ObservableField(console.name)

    /**
     * The view is ignored; the card's console goes to the listener.
     */
    fun onClick(view: View) {
        listener.onConsoleSelected(console)
    }
}
