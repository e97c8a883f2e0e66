package app.checkout.state

import androidx.annotation.DrawableRes

/**
 * icon must be a drawable resource id. onClick runs when this option is chosen.
 */
data class RadioButtonState(
    val label: String,
    @DrawableRes val icon: Int,
    val contentDesc: String,
    val onClick: () -> Unit,
)
