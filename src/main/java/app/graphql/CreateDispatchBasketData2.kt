package app.graphql

/** The data of the operation that CreateDispatchBasketWithAddressIdAdapter reads. */
data class CreateDispatchBasketData2(
    val createDispatchBasketWithAddressId: CreateDispatchBasketWithAddressIdData?,
)
