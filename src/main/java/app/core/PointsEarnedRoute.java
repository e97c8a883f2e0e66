/*
 * Value type holding a point count, with a companion that hands out PointsEarnedRouteSerializer;
 * equality and hashing depend on points alone.
 */
package app.core;

import app.strings.StringConcat;

import w40.c1_2;

@s40.g_2
public final class PointsEarnedRoute {
    public static final PointsEarnedRouteCompanion Companion = new PointsEarnedRouteCompanion();
    public final int points;

    public PointsEarnedRoute(int points) {
        this.points = points;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PointsEarnedRoute)) {
            return false;
        }
        PointsEarnedRoute other = (PointsEarnedRoute) o;
        return this.points == other.points;
    }

    @Override
    public final int hashCode() {
        // Returns points directly, so routes that are equal by points always share a hash code.
        return this.points;
    }

    @Override
    public final String toString() {
        return StringConcat.surround(this.points, "PointsEarnedRoute(points=", ")");
    }

    // Deserialization constructor; fails when the required field was not read.
    public PointsEarnedRoute(int seen, int points) {
        // Bit 0 of seen must be set: seen 1 or 3 passes, while 0 or 2 goes to c1_2.h with the
        // serializer's descriptor.
        if (1 != (seen & 1)) {
            c1_2.h(seen, 1, PointsEarnedRouteSerializer.INSTANCE.getDescriptor());
            // If c1_2.h returns, throw null still ends construction with a NullPointerException.
            throw null;
        }
        this.points = points;
    }
}
