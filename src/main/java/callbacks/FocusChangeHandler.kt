package callbacks

import android.view.View

/** Marks a view selected while it has the focus (D-pad highlight); [kind] tells the call sites apart. */
class FocusChangeHandler(@JvmField val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        view.isSelected = hasFocus
    }
}
