package app.checkout.errors

import kotlinx.serialization.KSerializer

/** The dispatch restaurant selection route's serializer, handed out by ErrorSerializerProvider. */
object DispatchRestaurantSelectionRouteSerializer :
    KSerializer<DispatchRestaurantSelectionRoute> by DispatchRestaurantSelectionRoute.serializer()
