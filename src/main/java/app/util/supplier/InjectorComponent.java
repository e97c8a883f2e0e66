package app.util.supplier;

/**
 * Marks a hand-built component (application, retained, activity, fragment or service level). As a
 * Hilt GeneratedComponent it can be handed to EntryPoints, which casts it to the entry point asked
 * for.
 */
public interface InjectorComponent extends dagger.hilt.internal.GeneratedComponent {}
