package guidance

import android.view.View
import androidx.databinding.ObservableField
import games.Item
import one.store.games.data.remote.api.dto.Console
import ui.console.ConsoleClickListener

/**
 * Item view model of a console card (console_item) or a favourite game row (favourite_game_item):
 * the subtitle shown, and the click that opens the console.
 */
class GuidanceDetails(
    @JvmField val item: Any,
    @JvmField val listener: Any,
) {
    @JvmField
    val subtitle = ObservableField(
        when (item) {
            is Console -> item.name
            is Item -> item.title
            else -> null
        }
    )

    fun onClick(view: View) {
        if (listener is ConsoleClickListener && item is Console) {
            listener.onConsoleSelected(item)
        }
    }
}
