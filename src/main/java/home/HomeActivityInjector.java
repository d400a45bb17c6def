package home;

/** Injector of HomeActivity: the type the activity's generated component is seen through. */
public interface HomeActivityInjector {
}
