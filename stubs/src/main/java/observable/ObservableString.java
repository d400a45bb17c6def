// The decompiled code's name (observable.ObservableString) for the data binding library's ObservableField<String>
// that the view models hold: an i0.e_2 (ObservableField) made from a String.
package observable;

import i0.e_2;

public class ObservableString extends e_2 {
    public ObservableString(String value) {
        super(value);
    }
}
