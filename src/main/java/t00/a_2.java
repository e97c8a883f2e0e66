package t00;

/**
 * Shrunk name of an entry point the application component answers.
 */
public interface a_2 {}
