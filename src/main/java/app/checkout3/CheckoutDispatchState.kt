/*
 * Immutable state pairing tip information with a driver instructions value.
 */
package app.checkout3

data class CheckoutDispatchState(
    val tipInformation: TipInformation,
    val deliveryDriverInstructions: j5.z_2
)
