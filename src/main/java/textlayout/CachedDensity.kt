package textlayout

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The inputs a text measurement was made with (direction, resolved style, density, font
 * resolver); rememberDensityScaledCache reuses one whose inputs match. last is the one made most
 * recently, shared by every caller.
 */
class CachedDensity(
    val layoutDirection: LayoutDirection,
    val textStyle: TextStyle,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver,
) {
    companion object {
        @JvmStatic
        var last: CachedDensity? = null
    }
}
