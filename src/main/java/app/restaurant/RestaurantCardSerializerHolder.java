package app.restaurant;

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModelSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared RestaurantDisplayModelSerializer.INSTANCE on every call instead of building a
 * new serializer.
 */
public final class RestaurantCardSerializerHolder {
    public final KSerializer serializer() {
        return RestaurantDisplayModelSerializer.INSTANCE;
    }
}
