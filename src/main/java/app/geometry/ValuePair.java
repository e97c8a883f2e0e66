/*
 * Immutable pairing of a Counter2 with a SizeState, exposed as the public fields first and second.
 */
package app.geometry;

import app.compat.BackCallbackCompat;

public final class ValuePair {
    public final Counter2 first;
    public final SizeState second;

    public ValuePair(Counter2 counter2, SizeState sizeState, BackCallbackCompat backCallbackCompat) {
        this.first = counter2;
        this.second = sizeState;
    }
}
