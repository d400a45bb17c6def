package listeners

import android.view.View

/** Marks a button of the TV screens (profile 16, sign-in 17/18) selected while it has the D-pad focus. */
class FocusListener(private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        v.isSelected = hasFocus
    }
}
