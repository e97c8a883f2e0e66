/*
 * Singleton navigation route whose serializer is built lazily by a route serializer factory. Every
 * instance compares equal, shares one constant hash, and prints its class name.
 */
package app.rewards3;

import app.routes.RouteSerializerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@s40.g_2
public final class RewardsScanRoute {
    public static final RewardsScanRoute INSTANCE = new RewardsScanRoute();
    // Serializer is created on first use.
    public static final Object serializerHolder = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(13));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof RewardsScanRoute) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1784687178;
    }

    /**
     * Returns the lazy value; in publication mode concurrent first calls may each run the factory,
     * but all receive the first stored serializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerHolder).getValue();
    }

    @Override
    public final String toString() {
        return "RewardsScanRoute";
    }
}
