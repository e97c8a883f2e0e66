/*
 * Holds a choice id as an Optional and a required quantity.
 */
package app.cart.input

import com.apollographql.apollo.api.Optional

data class ChoiceRequestInput(
    val choiceId: Optional<*>,
    val quantity: Int
)
