package gamepad;

/** Injector of GamePadBindingActivity: the type the activity's generated component is seen through. */
public interface GamePadBindingActivityInjector {
}
