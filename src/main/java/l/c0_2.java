package l;

/**
 * Shrunk name of an activity component manager's saved-state holder: c holds the creation extras
 * of the current activity instance and is cleared when the activity is destroyed.
 */
public final class c0_2 {
    public Object c;
}
