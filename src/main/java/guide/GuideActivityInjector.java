package guide;

/** Injector of GuideActivity: the type the activity's generated component is seen through. */
public interface GuideActivityInjector {
}
