package androidx.databinding;

/** The (empty) component that the data-binding compiler generates when no instance binding adapters exist. */
public interface DataBindingComponent {
}
