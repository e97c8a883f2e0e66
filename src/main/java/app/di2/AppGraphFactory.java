package app.di2;

/**
 * Marks the activity component (AppGraph).
 */
public interface AppGraphFactory {}
