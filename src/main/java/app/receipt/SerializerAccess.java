/*
 * Hands callers the single `ManualEntryRouteSerializer` instance as a `KSerializer`.
 */
package app.receipt;

import kotlinx.serialization.KSerializer;

public final class SerializerAccess {
    public final KSerializer serializer() {
        return ManualEntryRouteSerializer.INSTANCE;
    }
}
