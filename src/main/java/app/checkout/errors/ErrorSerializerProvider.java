/*
 * Returns the shared DispatchRestaurantSelectionRouteSerializer instance, so every call gives the
 * same object.
 */
package app.checkout.errors;

import kotlinx.serialization.KSerializer;

public final class ErrorSerializerProvider {

    public final KSerializer serializer() {
        return DispatchRestaurantSelectionRouteSerializer.INSTANCE;
    }
}
