/*
 * Returns the one checkout confirmation route serializer instance on every call.
 */
package app.checkout;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return CheckoutConfirmationRouteSerializer.INSTANCE;
    }
}
