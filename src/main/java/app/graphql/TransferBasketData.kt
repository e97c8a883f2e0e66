package app.graphql

/** The data of the operation that TransferBasketAdapter reads. */
data class TransferBasketData(
    val transferBasket: TransferBasketResult?,
)
