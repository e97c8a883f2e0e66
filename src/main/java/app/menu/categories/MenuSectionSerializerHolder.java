/*
 * Returns the single MenuTopCategoriesRouteSerializer instance, typed as KSerializer, on every
 * call.
 */
package app.menu.categories;

import kotlinx.serialization.KSerializer;

public final class MenuSectionSerializerHolder {

    public final KSerializer serializer() {
        return MenuTopCategoriesRouteSerializer.INSTANCE;
    }
}
