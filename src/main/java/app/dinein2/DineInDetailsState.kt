package app.dinein2

/**
 * Visual data of the dine-in details section that helps the user choose between patio and
 * indoor ordering.
 */
data class DineInDetailsState(
    val heading: String,
    val subheading: String,
    val buttonState: DineInPatioButtonState?,
    val locationSelected: DineInLocationState
)
