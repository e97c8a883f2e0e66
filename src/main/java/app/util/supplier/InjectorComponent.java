package app.util.supplier;

/**
 * Marks a hand-built component (application, retained, activity, fragment or service level).
 */
public interface InjectorComponent {}
