package app.graphql

/** The data of the operation that RemoveCartItemAdapter reads. */
data class RemoveCartItemData(
    val removeCartItem: RemoveCartItemData2?,
)
