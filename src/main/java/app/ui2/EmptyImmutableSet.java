/*
 * Builds an empty instance: the superclass receives 0, and the new map must report isEmpty or
 * construction throws IllegalArgumentException.
 */
package app.ui2;

import java.io.Serializable;

public final class EmptyImmutableSet extends AnimationListener implements Serializable {
    public final transient CompactHashMap delegate;

    public EmptyImmutableSet() {
        super(0);
        CompactHashMap map = new CompactHashMap();
        if(!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.delegate = map;
    }
}
