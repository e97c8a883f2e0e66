package app.graphql

/** The data of the operation that UpdateDispatchBasketAdapter reads. */
data class UpdateDispatchBasketData(
    val updateDispatchBasket: UpdateDispatchBasket?,
)
