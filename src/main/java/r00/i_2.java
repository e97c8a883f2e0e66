package r00;

/**
 * Shrunk name of an entry point the application component answers (service-component builder).
 */
public interface i_2 {}
