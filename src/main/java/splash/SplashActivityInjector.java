package splash;

/** Injector of SplashActivity: the type the activity's generated component is seen through. */
public interface SplashActivityInjector {
}
