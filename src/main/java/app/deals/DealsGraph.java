/*
 * Singleton marker whose kotlinx serializer is built lazily from DefaultProviders(7). All
 * DealsGraph instances are equal, hash to one constant and print as DealsGraph.
 */
package app.deals;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.dispatch5.DefaultProviders;

import kotlinx.serialization.KSerializer;

import serialization.SerializableType;

@SerializableType
public final class DealsGraph {

    public static final DealsGraph INSTANCE = new DealsGraph();

    // Serializer for this object, created on first use.
    public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProviders(7));

    /**
     * Equality depends only on the type, which keeps it consistent with the constant hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DealsGraph;
    }

    @Override
    public final int hashCode() {
        return -2207343;
    }

    /**
     * Reads the lazy field. In PUBLICATION mode, concurrent first calls may each run the
     * initializer, but every caller gets the one stored value.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializer).getValue();
    }

    @Override
    public final String toString() {
        return "DealsGraph";
    }
}
