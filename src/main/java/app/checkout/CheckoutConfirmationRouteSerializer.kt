package app.checkout

import kotlinx.serialization.KSerializer

/** The order confirmation route's serializer, handed out by SerializerProvider. */
object CheckoutConfirmationRouteSerializer : KSerializer<CheckoutConfirmationRoute> by CheckoutConfirmationRoute.serializer()
