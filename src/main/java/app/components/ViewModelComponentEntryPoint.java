package app.components;

/**
 * Entry point the retained component answers for building view-model components.
 */
public interface ViewModelComponentEntryPoint {}
