package app.di2;

/**
 * Entry point the application component answers (network clients).
 */
public interface ApiClient {}
