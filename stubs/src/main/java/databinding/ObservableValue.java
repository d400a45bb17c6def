// The decompiled code's name (databinding.ObservableValue) for the data binding library's
// androidx.databinding.ObservableField, whose value field (mValue) the bindings read as value: an ObservableField
// that keeps its value in value.
package databinding;

import androidx.databinding.ObservableField;

public class ObservableValue<T> extends ObservableField<T> {
    /** The value (get()). */
    public T value;

    @Override
    public T get() {
        return value;
    }

    @Override
    public void set(T value) {
        // as ObservableField.set
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
