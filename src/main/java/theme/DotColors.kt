package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/* The rebrand dot pattern's colours: light brand dots over the card background, fading out through a gradient. */

/** The tint of the dot bitmap drawn behind a promo card or deal header. */
val RebrandDotColor: Color = Color(ThemePalette.primaryLight)

/** The fill under the dots. */
val RebrandDotBackgroundColor: Color = Color(ThemePalette.bg)

/** The dot gradient's two colours read through the colours local: the fill under the dots and the dot tint. */
object ColorsLocalKey {
    val dotGradientStart: Color
        @Composable @ReadOnlyComposable get() = LocalAppColors.current.containNeutralPrimaryLowest

    val dotGradientEnd: Color
        @Composable @ReadOnlyComposable get() = RebrandDotColor
}
