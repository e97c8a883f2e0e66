/*
 * Returns the shared ProductDetailRouteSerializer instance, the same object on every call.
 */
package productdetail;

import kotlinx.serialization.KSerializer;

public final class ProductDetailRouteSerializerProvider {
    public final KSerializer serializer() {
        return ProductDetailRouteSerializer.INSTANCE;
    }
}
