package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The palette DqColorSchemes builds its schemes from (packed colour longs, values of BrandColors' swatches), and the
 * superclass of DqColorScheme, so the scheme the theme provides passes every cast its callers make:
 * DqColorScheme -> DqColors -> AppColorScheme (app.theme, theme) -> AppColors -> ColorRoles.
 */
open class DqColors : app.theme.AppColorScheme() {
    companion object {
        @JvmField val brandPrimaryBase: Long = BrandColors.Swatch02
        @JvmField val brandPrimaryHigh: Long = BrandColors.Swatch03
        @JvmField val brandPrimaryLow: Long = BrandColors.Swatch01
        @JvmField val brandTertiaryBase: Long = BrandColors.Swatch10
        @JvmField val brandTertiaryLow: Long = BrandColors.Swatch09
        @JvmField val brandTertiaryLower: Long = BrandColors.Swatch07
        @JvmField val brandTertiaryLowest: Long = BrandColors.Swatch06
        @JvmField val brandQuaternaryHigh: Long = BrandColors.Swatch13
        @JvmField val brandQuaternaryBase: Long = BrandColors.Swatch12
        @JvmField val brandQuaternaryLow: Long = BrandColors.Swatch11
        @JvmField val neutralPrimaryBase: Long = BrandColors.Swatch24
        @JvmField val neutralPrimaryHigh: Long = BrandColors.Swatch25
        @JvmField val neutralPrimaryLowest: Long = BrandColors.Swatch27
        @JvmField val neutralSecondaryHigh: Long = BrandColors.Swatch19
        @JvmField val neutralSecondaryBase: Long = BrandColors.Swatch16
        @JvmField val neutralSecondaryLow: Long = BrandColors.Swatch14
        @JvmField val backNeutralPrimaryHigh: Long = BrandColors.Swatch26
        @JvmField val utilityError: Long = BrandColors.Swatch05
        @JvmField val utilitySuccess: Long = BrandColors.Swatch23
        @JvmField val utilityWarning: Long = BrandColors.Swatch21
        @JvmField val textUtilityWarning: Long = BrandColors.Swatch22
        @JvmField val textNeutralPrimary: Long = BrandColors.Swatch28
        @JvmField val textNeutralSecondaryBase: Long = BrandColors.Swatch20
        @JvmField val textNeutralSecondaryLow: Long = BrandColors.Swatch18
        @JvmField val textNeutralSecondaryLowest: Long = BrandColors.Swatch17
        @JvmField val decoNeutralPrimaryLow: Long = BrandColors.Swatch15

        /** The provided scheme, for source-level callers. */
        val current: ColorRoles
            @Composable @ReadOnlyComposable get() = LocalAppColors.current

        /** The menu backdrop and its stripes. */
        val menuBackground: Color = Color(neutralPrimaryHigh.toULong())
        val menuStripe: Color = Color(backNeutralPrimaryHigh.toULong())
    }
}
