package app.compose.lambda

import androidx.annotation.DrawableRes

data class EmptyStateWithOtherIcon(
    val heading: String,
    val copy: String,
) : FavoriteOrdersResult() {
    // Fixed icon; it takes part in hashCode and toString but not in equals.
    @DrawableRes
    val iconRes: Int = 2131231072

    /**
     * Same hash layout as EmptyStateWithIcon with another fixed icon; equals ignores it.
     */
    override fun hashCode(): Int = (heading.hashCode() * 31 + iconRes) * 31 + copy.hashCode()

    override fun toString(): String = "Empty(heading=$heading, iconRes=$iconRes, copy=$copy)"
}
