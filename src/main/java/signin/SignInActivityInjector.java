package signin;

/** Injector of SignInActivity: the type the activity's generated component is seen through. */
public interface SignInActivityInjector {
}
