package app.cart2

import kotlinx.serialization.KSerializer

/** The cart route's serializer, handed out by CartRouteCompanion. */
object CartRouteSerializer : KSerializer<CartRoute> by CartRoute.serializer()
