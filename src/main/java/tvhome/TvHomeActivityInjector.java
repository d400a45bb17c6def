package tvhome;

/** Injector of TvHomeActivity: the type the activity's generated component is seen through. */
public interface TvHomeActivityInjector {
}
