package app.component;

/**
 * Marks a component that owns the bindings it builds (the view-model component).
 */
public interface ComponentOwner {}
