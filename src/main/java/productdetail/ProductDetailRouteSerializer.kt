package productdetail

import kotlinx.serialization.KSerializer

/** The product detail route's serializer, handed out by ProductDetailRouteSerializerProvider. */
object ProductDetailRouteSerializer : KSerializer<ProductDetailRoute> by ProductDetailRoute.serializer()
