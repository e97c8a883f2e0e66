package app.cart.input

import app.ui.deals.a8_2
import com.apollographql.apollo.api.Optional

/**
 * Only phoneNumber must be passed; every other field falls back to Optional.Absent.
 */
data class AddressInput(
    val streetAddress: a8_2<*> = Optional.Absent,
    val building: a8_2<*> = Optional.Absent,
    val city: a8_2<*> = Optional.Absent,
    val state: a8_2<*> = Optional.Absent,
    val zipCode: a8_2<*> = Optional.Absent,
    val country: a8_2<*> = Optional.Absent,
    val specialInstructions: a8_2<*> = Optional.Absent,
    val phoneNumber: a8_2<*>
)
