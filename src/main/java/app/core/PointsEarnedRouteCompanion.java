/*
 * Hands out the single PointsEarnedRouteSerializer instance as a KSerializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class PointsEarnedRouteCompanion {
    public final KSerializer serializer() {
        return PointsEarnedRouteSerializer.INSTANCE;
    }
}
