/*
 * Singleton ErrorMapper, INSTANCE, whose error subpackage is "ContextTraitsTrackError". Equality
 * is by type alone with one fixed hash, and toString gives "Track", the same text
 * SegmentTrackEvent prints.
 */
package app.analytics3;

import app.core.ErrorMapper;

public final class ContextTrackErrorEvent extends ErrorMapper {
    public static final ContextTrackErrorEvent INSTANCE = new ContextTrackErrorEvent();

    @Override
    public String getErrorSubpackage() {
        return "ContextTraitsTrackError";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof ContextTrackErrorEvent))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 1287904524;
    }

    @Override
    public String toString() {
        return "Track";
    }
}
