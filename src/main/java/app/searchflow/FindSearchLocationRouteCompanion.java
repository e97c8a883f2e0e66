/*
 * Hands out the route's serializer as the shared FindSearchLocationRouteSerializer instance.
 */
package app.searchflow;

import kotlinx.serialization.KSerializer;

public final class FindSearchLocationRouteCompanion {
    public final KSerializer serializer() {
        return FindSearchLocationRouteSerializer.INSTANCE;
    }
}
