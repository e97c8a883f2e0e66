/*
 * State for a missing location permission: heading, copy, button text and its click callback, plus
 * two fixed drawable ids for the icon and the button.
 */
package app.compose.lambda

import androidx.annotation.DrawableRes

data class NoLocationPermissionState(
    val heading: String,
    val copy: String,
    val buttonText: String,
    val onButtonClick: () -> Unit,
) : ComposeSlotMarker() {
    // Fixed icons; they take part in hashCode and toString but not in equals.
    @DrawableRes
    val iconRes: Int = 2131231049

    @DrawableRes
    val buttonIcon: Int = 2131231027

    /**
     * Folds the fields in toString order with multiplier 31; the icon ids enter the hash but not
     * equals, yet being constant they still give equal objects equal hashes.
     */
    override fun hashCode(): Int {
        var result = heading.hashCode()
        result = result * 31 + iconRes
        result = result * 31 + copy.hashCode()
        result = result * 31 + buttonIcon
        result = result * 31 + buttonText.hashCode()
        return result * 31 + onButtonClick.hashCode()
    }

    override fun toString(): String =
        "NoLocationPermission(heading=$heading, iconRes=$iconRes, copy=$copy, buttonIcon=$buttonIcon, " +
            "buttonText=$buttonText, onButtonClick=$onButtonClick)"
}
