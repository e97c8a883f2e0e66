/*
 * Returns the single SelectFavoriteLocationRouteSerializer instance, typed as KSerializer, on
 * every call.
 */
package app.favorites.nav;

import kotlinx.serialization.KSerializer;

public final class SearchLocationSerializerHolder {

    public final KSerializer serializer() {
        return SelectFavoriteLocationRouteSerializer.INSTANCE;
    }
}
