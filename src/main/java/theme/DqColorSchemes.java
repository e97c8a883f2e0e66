/*
 * Builds two shared DqColorScheme instances once, at class init: defaultScheme from the DqColors
 * constants, and unsetScheme with every role holding the same value. Both are static finals, so
 * every reader gets the same two objects.
 */
package theme;

import androidx.compose.ui.graphics.w_2;

public abstract class DqColorSchemes
{
    /**
     * Arguments are positional in the constructor's field order, and several roles share a
     * constant. brandPrimaryBase fills four roles, containBrandPrimaryBase, textIconBrandPrimary,
     * decoBrandPrimaryBase and borderBrandPrimaryBase, and utilityError fills three, so changing
     * one DqColors value moves all of them.
     */
    public static final DqColorScheme defaultScheme = new DqColorScheme(
            DqColors.neutralPrimaryBase,
            DqColors.neutralPrimaryHigh,
            DqColors.neutralPrimaryLowest,
            DqColors.neutralSecondaryHigh,
            DqColors.brandPrimaryBase,
            DqColors.brandPrimaryHigh,
            DqColors.brandPrimaryLow,
            DqColors.brandTertiaryBase,
            DqColors.brandTertiaryLow,
            DqColors.brandTertiaryLower,
            DqColors.brandTertiaryLowest,
            DqColors.brandQuaternaryHigh,
            DqColors.brandQuaternaryBase,
            DqColors.brandQuaternaryLow,
            DqColors.neutralSecondaryBase,
            DqColors.neutralSecondaryLow,
            DqColors.utilityError,
            DqColors.utilitySuccess,
            DqColors.utilityWarning,
            DqColors.brandQuaternaryLow,
            DqColors.neutralPrimaryHigh,
            DqColors.backNeutralPrimaryHigh,
            DqColors.brandPrimaryBase,
            DqColors.brandTertiaryLow,
            DqColors.utilityError,
            DqColors.textNeutralPrimary,
            DqColors.neutralPrimaryBase,
            DqColors.neutralSecondaryHigh,
            DqColors.textNeutralSecondaryBase,
            DqColors.textNeutralSecondaryLow,
            DqColors.textNeutralSecondaryLowest,
            DqColors.utilityError,
            DqColors.utilitySuccess,
            DqColors.textUtilityWarning,
            DqColors.textNeutralSecondaryLow,
            DqColors.decoNeutralPrimaryLow,
            DqColors.brandPrimaryBase,
            DqColors.textNeutralSecondaryLowest,
            DqColors.brandPrimaryBase
    );

    public static final DqColorScheme unsetScheme;

    static {
        long j = w_2.h;

        // All 39 arguments are w_2.h, read once into j; the count must equal the constructor's 39
        // parameters.
        unsetScheme = new DqColorScheme(
                j, j, j, j, j, j, j, j, j, j, j, j, j,
                j, j, j, j, j, j, j, j, j, j, j, j, j,
                j, j, j, j, j, j, j, j, j, j, j, j, j
        );
    }
}
