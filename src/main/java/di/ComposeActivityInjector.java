package di;

/**
 * Injector of ComposeActivity: the activity component (AppGraph) implements it.
 */
public interface ComposeActivityInjector {}
