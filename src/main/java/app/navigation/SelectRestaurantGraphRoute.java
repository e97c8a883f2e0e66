/*
 * Field-less serializable singleton route for the restaurant-selection graph: instances are all
 * equal, share one constant hash and print a fixed name; SheetDismissAction navigates to INSTANCE.
 */
package app.navigation;

import app.braze.dispatch.ProviderDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class SelectRestaurantGraphRoute {
    public static final SelectRestaurantGraphRoute INSTANCE = new SelectRestaurantGraphRoute();
    /**
     * Serializer is built on the first serializer() call; PUBLICATION mode keeps only the first
     * result if threads race.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderDispatcher(22));

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SelectRestaurantGraphRoute);
    }

    @Override
    public int hashCode() {
        return -157286879;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    public String toString() {
        return "SelectRestaurantGraph";
    }
}
