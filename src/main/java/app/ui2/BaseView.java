package app.ui2;

/** A screen a view model talks to. */
public interface BaseView {
}
