package app.navigation;

import java.lang.annotation.Annotation;

import app.serialization.EnumSerializer;

import kotlin.jvm.functions.Function0;

/**
 * The select-restaurant graph route's object serializer, built on first use
 * (SelectRestaurantGraphRoute's lazy): kind 22 of the merged app.braze.dispatch.ProviderDispatcher
 * (where the route stands as SelectRestaurantGraph), moved here so the route does not need the
 * dispatcher's other kinds.
 */
public final class SelectRestaurantGraphRouteSerializerSupplier implements Function0 {
    @Override
    public Object invoke() {
        return new EnumSerializer("com.selnonex.dairyqueen.features.findalocation.SelectRestaurantGraph", SelectRestaurantGraphRoute.INSTANCE,
                new Annotation[0]);
    }
}
