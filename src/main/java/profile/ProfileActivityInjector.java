package profile;

/** Injector of ProfileActivity: the type the activity's generated component is seen through. */
public interface ProfileActivityInjector {
}
