// The decompiled code's name (databinding.ObservableString) for the data binding library's
// ObservableField<String>, whose value the bindings read as value: a databinding.ObservableValue of a String.
package databinding;

public class ObservableString extends ObservableValue<String> {
}
