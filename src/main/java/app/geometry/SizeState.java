/*
 * Mutable pairing of an int index with an optional android Size.
 */
package app.geometry;

import android.util.Size;

public final class SizeState {
    public static final SizeState EMPTY;
    public int index;
    public Size size;

    static {
        // EMPTY starts with a null size and index 0, but its public fields stay writable.
        SizeState sizeState = new SizeState();
        sizeState.size = null;
        sizeState.index = 0;
        EMPTY = sizeState;
    }
}
