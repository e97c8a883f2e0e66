package app.entrypoints;

/**
 * Entry point the activity component answers for view-model factories.
 */
public interface ViewModelFactoryEntryPoint {}
