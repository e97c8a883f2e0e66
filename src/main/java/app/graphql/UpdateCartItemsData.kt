package app.graphql

/** The data of the operation that UpdateCartItemsAdapter reads. */
data class UpdateCartItemsData(
    val updateCartItems: UpdateCartItemsField?,
)
