package tvhome

import android.view.View

/** Focus of a TV console card: marks it selected and remembers its position in the adapter. */
class TvHomeFocusListener(
    private val adapter: TvHomeAdapter,
    private val position: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        view.isSelected = hasFocus
        if (hasFocus) {
            adapter.focusedPosition = position
        }
    }
}
