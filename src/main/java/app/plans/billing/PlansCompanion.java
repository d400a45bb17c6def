package app.plans.billing;

/** The type of {@code PlansActivity.Companion}. */
public interface PlansCompanion {
}
