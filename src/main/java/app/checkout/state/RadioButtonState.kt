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
) {
    /** The same option with the icon first, as the privacy choices screen lists its arguments. */
    constructor(@DrawableRes icon: Int, label: String, contentDesc: String, onClick: () -> Unit) :
        this(label, icon, contentDesc, onClick)
}
