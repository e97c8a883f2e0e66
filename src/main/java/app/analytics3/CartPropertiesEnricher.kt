package app.analytics3

/**
 * Adds the cart's properties to analytics events: the cart repository and the kind (0: the
 * cart-analytics builders, 1: the live-dispatch payment use case).
 */
class CartPropertiesEnricher(
    @JvmField val cartRepository: Any?,
    @JvmField val kind: Int,
)
