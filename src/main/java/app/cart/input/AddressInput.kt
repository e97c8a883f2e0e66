package app.cart.input

import com.apollographql.apollo.api.Optional

/**
 * Only phoneNumber must be passed; every other field falls back to Optional.Absent.
 */
data class AddressInput(
    val streetAddress: Optional<*> = Optional.Absent,
    val building: Optional<*> = Optional.Absent,
    val city: Optional<*> = Optional.Absent,
    val state: Optional<*> = Optional.Absent,
    val zipCode: Optional<*> = Optional.Absent,
    val country: Optional<*> = Optional.Absent,
    val specialInstructions: Optional<*> = Optional.Absent,
    val phoneNumber: Optional<*>
)
