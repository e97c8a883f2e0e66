package app.cart.input

import app.ui.deals.a8_2
import xc.t_2

/**
 * Only phoneNumber must be passed; every other field falls back to t_2.
 */
data class AddressInput(
    val streetAddress: a8_2<*> = t_2,
    val building: a8_2<*> = t_2,
    val city: a8_2<*> = t_2,
    val state: a8_2<*> = t_2,
    val zipCode: a8_2<*> = t_2,
    val country: a8_2<*> = t_2,
    val specialInstructions: a8_2<*> = t_2,
    val phoneNumber: a8_2<*>
)
