package app.graphql

/** The data of the operation that CreateCartFromPreviousOrderAdapter reads. */
data class CreateCartFromPreviousOrderData(
    val createCartFromPreviousOrder: CreateCartFromPreviousOrder?,
)
