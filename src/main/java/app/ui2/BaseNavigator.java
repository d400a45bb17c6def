package app.ui2;

/** The screen side a view model navigates through. */
public interface BaseNavigator {
}
