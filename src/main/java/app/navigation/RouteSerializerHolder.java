/*
 * Returns the SelectRestaurantRouteSerializer singleton directly, with no lazy step.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;

public final class RouteSerializerHolder {
    public final KSerializer serializer() {
        return SelectRestaurantRouteSerializer.INSTANCE;
    }
}
