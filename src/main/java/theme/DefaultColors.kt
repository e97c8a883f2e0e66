package theme

import androidx.compose.ui.graphics.Color

/**
 * The colours a server-defined deal tag falls back on when its own hex value is missing or unreadable: the brand
 * colour for the tag's text and icon, the neutral surface for its fill and border.
 */
object DefaultColors {
    val content: Color = Color(DqColors.brandPrimaryBase.toULong())
    val background: Color = Color(DqColors.neutralPrimaryBase.toULong())
}
