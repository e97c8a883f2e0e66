package app.geofence

/** The cart's location use case: the cart repository, the order task handler and the kind. */
class CartLocationUseCase(
    @JvmField val cartRepository: Any?,
    @JvmField val taskHandler: Any?,
    @JvmField val kind: Int,
)
