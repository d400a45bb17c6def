package app.game.coroutines;

/** Injector of GameActivity: the type the activity's generated component is seen through. */
public interface GameActivityInjector {
}
