package signin

import androidx.annotation.DrawableRes

/**
 * Represents the state of an icon button with a click handler and content description.
 *
 * @property onClick Callback invoked when the button is clicked.
 * @property contentDescription A content description for accessibility.
 */
data class IconButtonState(
    val onClick: () -> Unit,
    val contentDescription: String,
    @DrawableRes val icon: Int = 2131230985,
) {
    /** The onboarding sheet builds its description first. */
    constructor(contentDescription: String, onClick: () -> Unit) : this(onClick, contentDescription)
}
