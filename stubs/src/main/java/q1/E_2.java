// The minified name (q1.E_2) for the data binding library's androidx.databinding.adapters.TextViewBindingAdapter:
// the member the bindings call, handing on to it.
package q1;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class E_2 {
    private E_2() {
    }

    /** TextViewBindingAdapter.setText(view, text) */
    public static void A(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
