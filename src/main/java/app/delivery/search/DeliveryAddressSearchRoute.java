/*
 * Declares a stateless serializable route singleton. Its serializer is created on the first call
 * to serializer() by SerializerInitializer(1) and then reused.
 */
package app.delivery.search;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import serializers.SerializerInitializer;

@kotlinx.serialization.Serializable
public final class DeliveryAddressSearchRoute {
    public static final DeliveryAddressSearchRoute INSTANCE = new DeliveryAddressSearchRoute();
    /**
     * PUBLICATION lets concurrent first calls each run the initializer, but only the first stored
     * result is returned to every caller.
     */
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(1));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Equality is by type alone, so it matches the constant hashCode below.
        return other instanceof DeliveryAddressSearchRoute;
    }

    public final int hashCode() {
        return 1954974388;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    public final String toString() {
        return "DeliveryAddressSearchRoute";
    }
}
