package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/*
 * The scheme and typography under the names decompiled callers cast the theme locals' values to. The values the
 * theme provides are instances of the most derived classes here, so every cast the callers make holds:
 * DqColors -> DqColorScheme -> AppColorScheme (app.theme, theme) -> AppColors -> ColorRoles, and
 * DqTypography -> DqTypography2 -> AppTypography (app.theme, theme) -> TypographyRoles.
 */

/** The colour roles as packed longs under the scheme name decompiled callers cast to. */
open class DqColorScheme : app.theme.AppColorScheme()

/** The colour roles under the palette name: DqColors.current and a few named colours. */
open class DqColors : DqColorScheme() {
    companion object {
        val current: ColorRoles
            @Composable @ReadOnlyComposable get() = LocalAppColors.current

        /** The menu backdrop and its stripes. */
        val menuBackground: Color = Color(ThemePalette.surface)
        val menuStripe: Color = Color(ThemePalette.surfaceHigh)
    }
}

/** The text styles under the typography name decompiled callers cast to; DqTypography.current for source callers. */
open class DqTypography : DqTypography2() {
    companion object {
        val current: TypographyRoles
            @Composable @ReadOnlyComposable get() = LocalAppTypography.current
    }
}
