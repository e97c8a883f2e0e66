package app.delivery

/** The delivery use case: the cart and location repositories. */
class DeliveryUseCase(
    @JvmField val cartRepository: Any?,
    @JvmField val locationRepository: Any?,
)
