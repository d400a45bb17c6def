package plans;

/** Injector of PlansActivity: the type the activity's generated component is seen through. */
public interface PlansActivityInjector {
}
