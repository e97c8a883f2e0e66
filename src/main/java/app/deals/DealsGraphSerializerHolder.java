/*
 * Returns DealsDetailRouteSerializer.INSTANCE on every call and holds no state.
 */
package app.deals;

import kotlinx.serialization.KSerializer;

public final class DealsGraphSerializerHolder {
    public final KSerializer serializer() {
        return DealsDetailRouteSerializer.INSTANCE;
    }
}
