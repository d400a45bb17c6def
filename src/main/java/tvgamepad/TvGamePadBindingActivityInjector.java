package tvgamepad;

/** Injector of TVGamePadBindingActivity: the type the activity's generated component is seen through. */
public interface TvGamePadBindingActivityInjector {
}
