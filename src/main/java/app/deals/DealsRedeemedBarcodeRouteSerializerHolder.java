/*
 * Returns DealsListRouteSerializer.INSTANCE on every call and keeps no state.
 */
package app.deals;

import kotlinx.serialization.KSerializer;

public final class DealsRedeemedBarcodeRouteSerializerHolder {
    public final KSerializer serializer() {
        return DealsListRouteSerializer.INSTANCE;
    }
}
