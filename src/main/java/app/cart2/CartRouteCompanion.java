/*
 * Hands out the single CartRouteSerializer.INSTANCE as a kotlinx KSerializer.
 */
package app.cart2;

import kotlinx.serialization.KSerializer;

public final class CartRouteCompanion {
    public final KSerializer serializer() {
        return CartRouteSerializer.INSTANCE;
    }
}
