package app.graphql

import xc.r_2

/** The data of CreateDispatchBasketMutation: the new delivery cart, or null. */
data class CreateDispatchBasketMutationData(
    val createDispatchBasket: CreateDispatchBasketData?,
) : r_2
