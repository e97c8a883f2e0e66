package app.graphql

/** The data of the operation that FetchCartAdapter5 reads. */
data class FetchCartData5(
    val fetchCart: FetchCartCart?,
)
