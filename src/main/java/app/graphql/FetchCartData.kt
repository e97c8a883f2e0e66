package app.graphql

/** The data of the operation that FetchCartAdapter reads. */
data class FetchCartData(
    val fetchCart: Cart?,
)
