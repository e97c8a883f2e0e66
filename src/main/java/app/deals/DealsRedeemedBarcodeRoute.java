/*
 * Singleton marker whose kotlinx serializer is built lazily from DefaultProviders(8). Every
 * DealsRedeemedBarcodeRoute equals every other one, hashes to one constant and prints its simple
 * name.
 */
package app.deals;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.dispatch5.DefaultProviders;

import kotlinx.serialization.KSerializer;

import serialization.SerializableType;

@SerializableType
public final class DealsRedeemedBarcodeRoute {
    public static final DealsRedeemedBarcodeRoute INSTANCE = new DealsRedeemedBarcodeRoute();

    // Serializer for this object, created on first use.
    public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProviders(8));

    /**
     * Any instance of this type is equal to any other, matching the fixed hashCode below.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DealsRedeemedBarcodeRoute;
    }

    @Override
    public final int hashCode() {
        return -1668100639;
    }

    /**
     * Reads the lazy field. In PUBLICATION mode, racing first calls may each build a serializer,
     * yet all callers see a single stored value.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializer).getValue();
    }

    @Override
    public final String toString() {
        return "DealsRedeemedBarcodeRoute";
    }
}
