package app.entrypoints;

/**
 * Entry point the activity component answers for view-model injection.
 */
public interface ViewModelInjectorEntryPoint {}
