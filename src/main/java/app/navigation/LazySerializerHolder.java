/*
 * Hands out FulfillmentType's serializer, built once via that class's lazy delegate.
 */
package app.navigation;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class LazySerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) FulfillmentType.$cachedSerializer$delegate).getValue();
    }
}
