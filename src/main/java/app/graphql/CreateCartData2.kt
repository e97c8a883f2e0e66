package app.graphql

/** The data of the operation that CreateCartAdapter reads. */
data class CreateCartData2(
    val createCart: CreateCartData?,
)
