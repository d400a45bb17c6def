package tvgames;

/** Injector of TvGamesActivity: the type the activity's generated component is seen through. */
public interface TvGamesActivityInjector {
}
