/*
 * Immutable dine-in state: patio flag, table number value, and its validation state.
 */
package app.checkout3

data class CheckoutDineInState(
    val patioEnabled: Boolean,
    val tableNumber: j5.z_2,
    val tableNumberValidationState: ColorSchemeProvider
)
