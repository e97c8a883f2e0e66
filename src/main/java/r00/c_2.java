package r00;

/**
 * Shrunk name of an entry point the application component answers (retained-component builder).
 */
public interface c_2 {}
