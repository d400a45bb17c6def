// The minified name (i0.d_2) for the data binding library's androidx.databinding.DataBindingUtil, as the fragments
// reach its binder (d_2.a): b(view, layoutId) binds an inflated layout, handing on to DataBindingUtil.bind(view),
// which knows the layout from the root view's tag.
package i0;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class d_2 {
    /** The binder the fragments bind their layouts through. */
    public static final d_2 a = new d_2();

    private d_2() {
    }

    /** DataBindingUtil.bind(view) */
    public ViewDataBinding b(View view, int layoutId) {
        return DataBindingUtil.bind(view);
    }
}
