/*
 * Holds RESTORED_KEY, made once from rd.c_2 variant 26, which ComposableSavedStateRegistry uses to
 * pass each key's handle to content.
 */
package app.savedstate;

import h3.z2_2;

public abstract class SavedStateKeys {
    public static final z2_2 RESTORED_KEY;


    static {
        rd.c_2 reference = new rd.c_2(26);

        RESTORED_KEY = new z2_2(reference);
    }
}
