package q00;

/**
 * Shrunk name of an entry point the activity component answers.
 */
public interface g_2 {}
