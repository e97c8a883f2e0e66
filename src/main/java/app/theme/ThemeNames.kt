/*
 * Re-exports the theme package's types, composition locals, shapes, spacing values and theme
 * providers under package app.theme, so code here can use them without importing theme. Each
 * provider function passes its arguments on unchanged to theme.ThemeProvider. The aliases and
 * fields add no values or state of their own.
 */
package app.theme

import androidx.compose.runtime.Composable
import theme.EditProfileFormState
import theme.ThemeProvider as ProvideTheme

/* The app theme (package theme) under this package's names. */

typealias AppColors = theme.AppColors
/**
 * Each typealias names the same type as its theme counterpart, so values pass between the two
 * packages without any conversion.
 */
typealias AppShapes = theme.AppShapes
typealias DqShapes = theme.DqShapes
typealias ThemeLocals = theme.ThemeLocals
typealias Spacing = theme.Spacing
typealias SpacingSmall = theme.SpacingSmall
typealias SpacingMedium = theme.SpacingMedium
typealias SpacingLarge = theme.SpacingLarge
typealias SmallSpacing = theme.SmallSpacing
typealias MediumSpacing = theme.MediumSpacing
typealias TitleSpacing = theme.TitleSpacing
typealias ContentSpacing = theme.ContentSpacing
typealias ScreenPadding = theme.ScreenPadding

@JvmField val LocalAppColors = theme.LocalAppColors
@JvmField val LocalDqColors = theme.LocalAppColors
@JvmField val LocalDqColorScheme = theme.LocalAppColors
/**
 * Both typography names point to the one theme.LocalAppTypography.
 */
@JvmField val LocalAppTypography = theme.LocalAppTypography
@JvmField val LocalDqTypography = theme.LocalAppTypography
@JvmField val CardShape = theme.CardShape
@JvmField val SheetShape = theme.SheetShape
@JvmField val Space2 = theme.Space2

/** Insets by the spacing scale (Space1 = 8 dp). */
object InsetSize {
    val Space1 = theme.Space1
}

/**
 * A null theme is passed through as it is. Any handling of null belongs to theme.ThemeProvider.
 */
@Composable
fun ThemeProvider(theme: EditProfileFormState?, content: @Composable () -> Unit) = ProvideTheme(theme, content)

/**
 * The default of Rebrand applies only when the argument is left out. Passing null explicitly
 * forwards null.
 */
@Composable
fun AppTheme(theme: EditProfileFormState? = EditProfileFormState.Rebrand, content: @Composable () -> Unit) =
    ProvideTheme(theme, content)

@JvmField val LocalShapes = theme.LocalAppColors
@JvmField val LocalSpacing = theme.LocalAppTypography

/** The decompiled-caller forms (theme, composable lambda, composer, changed flags). */
fun ThemeProvider(theme: EditProfileFormState?, content: Any?, composer: Any, changed: Int) =
    ProvideTheme(theme, content, composer, changed)

/**
 * Unlike the composable AppTheme, this form has no default, so callers must pass the theme
 * themselves.
 */
fun AppTheme(theme: EditProfileFormState?, content: Any?, composer: Any, changed: Int) =
    ProvideTheme(theme, content, composer, changed)

/** The theme's current values: AppTheme.colors / typography. */
typealias AppTheme = theme.AppTheme

/** The theme provider under its facade name (ThemeProviderKt.ThemeProvider(...)). */
object ThemeProviderKt {
    @JvmStatic
    @Composable
    fun ThemeProvider(theme: EditProfileFormState?, content: @Composable () -> Unit) = ProvideTheme(theme, content)

    @JvmStatic
    fun ThemeProvider(theme: EditProfileFormState?, content: Any?, composer: Any, changed: Int) =
        ProvideTheme(theme, content, composer, changed)
}

/** The theme locals under this package's facade name (AppThemeKt.X). */
object AppThemeKt {
    @JvmField val localColors = theme.LocalAppColors
    @JvmField val localTypography = theme.LocalAppTypography
}

val RebrandDotColor = theme.RebrandDotColor
val RebrandDotBackgroundColor = theme.RebrandDotBackgroundColor
