package gamemenu;

/** Injector of GameMenuActivity: the type the activity's generated component is seen through. */
public interface GameMenuActivityInjector {
}
