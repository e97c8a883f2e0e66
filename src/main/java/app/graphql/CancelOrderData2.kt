package app.graphql

/** The data of the operation that CancelOrderAdapter reads. */
data class CancelOrderData2(
    val cancelOrder: CancelOrderData?,
)
