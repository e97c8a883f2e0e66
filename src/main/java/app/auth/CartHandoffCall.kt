package app.auth

import app.account.CartRepository
import app.cart.input.ChangeCartHandoffMethodInput
import app.cart3.DeliveryMode
import app.cart3.InProgressCart
import app.graphql.ChangeCartHandoffMethodMutation
import app.graphql.ChangeHandoffMethodData
import com.apollographql.apollo.api.Optional

/**
 * Moves the in-progress cart to [deliveryMode] through the ordering API's ChangeCartHandoffMethod and
 * returns the cart as the server answers it, with its restaurant and menu as they were; the caller
 * stores it. [canUseManualFire] tells the server whether the order may wait for the guest's arrival.
 * Without a cart, or when the API answers with errors, it throws [CartRepository.CartException].
 */
internal suspend fun CartRepository.submitCart(deliveryMode: DeliveryMode, canUseManualFire: Boolean): InProgressCart {
    val inProgressCart = currentCart() ?: throw CartRepository.CartException("No cart in progress")
    val input = ChangeCartHandoffMethodInput(
        Optional.Present(inProgressCart.cart.id),
        CartRepository.handoffMethod(deliveryMode),
        canUseManualFire,
    )
    val response = wc.b_2(operationsClient, ChangeCartHandoffMethodMutation(input)).a()
    val fragment = response.c?.changeCartHandoffMethod?.cartFragment
        ?: throw CartRepository.CartException(
            response.d?.joinToString { it.message } ?: "changeCartHandoffMethod returned no cart",
            response.d,
        )
    return inProgressCart.copy(cart = toCart(fragment))
}
