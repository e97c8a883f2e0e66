/*
 * Publishes the active theme to composable content through composition locals. ThemeProvider maps
 * the theme's ordinal to a color scheme, a BrandTypography and a legacy typography. It then
 * provides those, the theme itself and a link style, and runs the content under them. When nothing
 * has changed it skips that work, and it registers itself to re-run with the same arguments.
 */
package theme;

import androidx.compose.foundation.b0_2;
import androidx.compose.ui.graphics.w_2;
import androidx.compose.ui.graphics.y0_2;

import app.inapp.LazyFactory;

import kotlin.NoWhenBranchMatchedException;

import app.network.ComposableLambda;

import links.LinkStyles;

import runtime.AnalyticsTracker;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.CompositionLocal;
import runtime.ScopeUpdate;

public abstract class BrandThemeKt {

    public static final CompositionLocal ShapesLocal;

    public static final CompositionLocal ColorsLocal;

    public static final CompositionLocal SpacingLocal;

    public static final CompositionLocal TypographyLocal;

    static {
        // The locals are created once, at class load. The local names do not match what
        // ThemeProvider stores in them: ColorsLocal carries the theme, ShapesLocal the color
        // scheme, SpacingLocal the BrandTypography and TypographyLocal the legacy typography.
        ColorsLocal = new CompositionLocal(new LazyFactory(25));
        ShapesLocal = new CompositionLocal(new LazyFactory(26));
        SpacingLocal = new CompositionLocal(new LazyFactory(27));
        TypographyLocal = new CompositionLocal(new LazyFactory(28));
    }

    // Provides the theme, its color scheme, typographies and brush to the content.
    public static final void ThemeProvider(EditProfileFormState theme, ComposableLambda content, Composer composer, int changed) {
        BrandTypography typography;
        LegacyTypography legacyTypography;
        composer.startRestartGroup(-1072007034);
        // The mask gets 4 when composer.changed reports a new ordinal and 2 otherwise, and a null
        // theme counts as ordinal -1. Worked example: with changed 0 and an unchanged theme, dirty
        // is 2 and dirty & 19 is 2, so the second shouldExecute argument is true. With changed 16
        // the mask becomes 18 and the argument is false.
        int dirty = (composer.changed(theme == null ? -1 : theme.ordinal()) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            BrandColorScheme colorScheme = BrandColorSchemes.unsetScheme;
            // Ordinal 0 takes defaultScheme, ordinal 1 keeps unsetScheme, and any other ordinal
            // throws. Adding a constant to the theme enum therefore needs a case in all three
            // switches.
            switch (theme.ordinal()) {
                case 0:
                    colorScheme = BrandColorSchemes.defaultScheme;
                    break;
                case 1:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            switch (theme.ordinal()) {
                case 0:
                    typography = BrandTypographyDefaults.defaultTypography;
                    break;
                case 1:
                    typography = BrandTypographyDefaults.defaultTypography;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            switch (theme.ordinal()) {
                case 0:
                    legacyTypography = LegacyTypographyDefaults.textStyles;
                    break;
                case 1:
                    legacyTypography = LegacyTypographyDefaults.textStyles;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            ComposeUtils.provideValues(new AnalyticsTracker[]{ColorsLocal.provides(theme), ShapesLocal.provides(colorScheme), SpacingLocal.provides(typography), LinkStyles.instance.provides(new y0_2(w_2.i)), TypographyLocal.provides(legacyTypography)}, content, composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable when the scope is recomposed.
            scope.updateBlock = new b0_2(theme, changed, 13, content);
        }
    }
}
