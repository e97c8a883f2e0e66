package app.graphql

/** The data of the operation that FetchCartAdapter4 reads. */
data class FetchCartData2(
    val fetchCart: FetchCartData3?,
)
