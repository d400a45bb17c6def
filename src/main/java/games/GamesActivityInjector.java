package games;

/** Injector of GamesActivity: the type the activity's generated component is seen through. */
public interface GamesActivityInjector {
}
