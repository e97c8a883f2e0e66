/*
 * serializer() returns the shared ReceiptRouteSerializer instance on every call.
 */
package app.receipt2;

import kotlinx.serialization.KSerializer;

public final class ReceiptInfoSerializers {
    public final KSerializer serializer() {
        return ReceiptRouteSerializer.INSTANCE;
    }
}
