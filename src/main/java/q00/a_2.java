package q00;

/**
 * Shrunk name of an entry point the activity component answers.
 */
public interface a_2 {}
