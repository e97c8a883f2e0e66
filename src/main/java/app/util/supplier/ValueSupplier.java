package app.util.supplier;

/**
 * Marks a component that supplies values to the objects it builds.
 */
public interface ValueSupplier {}
