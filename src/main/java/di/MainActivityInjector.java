package di;

/**
 * Injector of MainActivity: the activity component (AppGraph) implements it.
 */
public interface MainActivityInjector {}
