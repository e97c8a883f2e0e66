package graphql

/** The cart id that validateCart hands back; null when the reply leaves it out. */
data class CartIdInput(
    val cartId: String?,
)
