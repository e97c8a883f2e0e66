package di;

/**
 * Injector of OnboardingActivity: the activity component (AppGraph) implements it.
 */
public interface OnboardingActivityInjector {}
