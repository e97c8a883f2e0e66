/*
 * Declares a stateless serializable route singleton whose serializer is built once, on first
 * request, by SerializerInitializer(2).
 */
package activity;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import serializers.SerializerInitializer;

@Serializable
public final class PreferencesRoute {
    public static final PreferencesRoute INSTANCE = new PreferencesRoute();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but every caller
     * receives the first value stored.
     */
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(2));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any instance equals any other, so the constant hashCode below stays consistent with
        // equals.
        return other instanceof PreferencesRoute;
    }

    public final int hashCode() {
        return -766091047;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    public final String toString() {
        return "PreferencesRoute";
    }
}
