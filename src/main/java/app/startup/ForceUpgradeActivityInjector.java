package app.startup;

/**
 * Injector of ForceUpgradeActivity: the activity component (AppGraph) implements it.
 */
public interface ForceUpgradeActivityInjector {}
