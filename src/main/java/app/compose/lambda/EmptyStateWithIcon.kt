package app.compose.lambda

import androidx.annotation.DrawableRes

data class EmptyStateWithIcon(
    val heading: String,
    val copy: String,
) : ComposeSlotMarker() {
    // Fixed icon; it takes part in hashCode and toString but not in equals.
    @DrawableRes
    val iconRes: Int = 2131231049

    /**
     * Adds the constant iconRes in field order, so equal objects still hash alike.
     */
    override fun hashCode(): Int = (heading.hashCode() * 31 + iconRes) * 31 + copy.hashCode()

    override fun toString(): String = "Empty(heading=$heading, iconRes=$iconRes, copy=$copy)"
}
