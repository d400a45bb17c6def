package tvsignin;

/** Injector of TvSignInActivity: the type the activity's generated component is seen through. */
public interface TvSignInActivityInjector {
}
