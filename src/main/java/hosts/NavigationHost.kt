package hosts

import android.view.KeyEvent
import input.KeyEventHandler
import one.store.games.ui.home.favourites.FragmentFavourites

/** The favourites screen's key handler ([kind] 21): the D-pad stays in the list at its first and its last game. */
class NavigationHost(private val fragment: FragmentFavourites, private val kind: Int) : KeyEventHandler {
    override fun dispatchKeyEvent(event: KeyEvent): Boolean? {
        if (event.action != KeyEvent.ACTION_DOWN) return null
        val carousel = fragment.viewDataBinding.carousel
        val focused = carousel.focusedChild ?: return null
        val position = carousel.getChildAdapterPosition(focused)
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> if (position == 0) true else null
            KeyEvent.KEYCODE_DPAD_RIGHT -> if (position == fragment.adapter.itemCount - 1) true else null
            else -> null
        }
    }
}
