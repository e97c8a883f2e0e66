/*
 * Serializable singleton route object: all instances are equal, share one hash code and print as
 * DashboardRoute.
 */
package app.dashboard;

import kotlinx.serialization.Serializable;
import app.uri.LazyInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@Serializable
public final class DashboardRoute {
    public static final DashboardRoute INSTANCE = new DashboardRoute();
    /**
     * Built on the first serializer() call in PUBLICATION mode, so concurrent first calls may each
     * run the initializer, but all of them see the first value published.
     */
    public static final Object serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(7));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 986855026;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "DashboardRoute";
    }
}
