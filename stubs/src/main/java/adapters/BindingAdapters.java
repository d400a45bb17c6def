// The decompiled code's name (adapters.BindingAdapters) for the data binding library's
// androidx.databinding.adapters.TextViewBindingAdapter: the members the bindings call, handing on to it.
package adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** TextViewBindingAdapter.setText(view, text) */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** TextViewBindingAdapter.setText(view, text) */
    public static void bindText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
