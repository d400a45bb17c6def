package tvgame;

/** Injector of TVGameActivity: the type the activity's generated component is seen through. */
public interface TvGameActivityInjector {
}
