// The minified name (i0.e_2) for the data binding library's androidx.databinding.ObservableField, whose value
// field (mValue) the bindings read as B: an ObservableField that keeps its value in B.
package i0;

import androidx.databinding.ObservableField;

public class e_2 extends ObservableField<Object> {
    /** The value (get()). */
    public Object B;

    public e_2(Object value) {
        B = value;
    }

    @Override
    public Object get() {
        return B;
    }

    @Override
    public void set(Object value) {
        // as ObservableField.set
        if (value != B) {
            B = value;
            notifyChange();
        }
    }
}
