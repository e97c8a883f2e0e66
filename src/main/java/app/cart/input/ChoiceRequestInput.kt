package app.cart.input

import app.ui.deals.a8_2

/**
 * Both fields are required; quantity is a plain Int with no range check here.
 */
data class ChoiceRequestInput(
    val choiceId: a8_2<*>,
    val quantity: Int
)
