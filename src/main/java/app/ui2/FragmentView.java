package app.ui2;

/** A fragment screen built on a data-binding layout. */
public interface FragmentView {
}
