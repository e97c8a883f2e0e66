package app.cart

/** Maps the cart's items for analytics: the cart repository, the mapper and the formatter. */
class CartItemMapper(
    @JvmField val cartRepository: Any?,
    @JvmField val mapper: Any?,
    @JvmField val formatter: Any?,
)
