package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * A theme composition local: the runtime's static local, under the bridge's local name (h3.z2_2) so decompiled
 * callers can consume it through their composer, with a typed [current] for source-level callers.
 */
class ThemeLocal<T>(@JvmField val key: ProvidableCompositionLocal<T>) : h3.z2_2(key) {
    val current: T
        @Composable @ReadOnlyComposable get() = key.current
}

/** The app's colour roles (a ColorRoles that also carries the packed longs of AppColors). */
@JvmField
val LocalAppColors: ThemeLocal<ColorRoles> = ThemeLocal(staticCompositionLocalOf<ColorRoles> { AppColorScheme.Rebrand })

/** The app's text styles. */
@JvmField
val LocalAppTypography: ThemeLocal<AppTypography> = ThemeLocal(staticCompositionLocalOf { AppThemeDefaults.typography })

// The other names the callers read the same two locals under.
@JvmField val LocalAppColorScheme = LocalAppColors
@JvmField val LocalColorScheme = LocalAppColors
@JvmField val LocalColors = LocalAppColors
@JvmField val ColorsLocal = LocalAppColors
@JvmField val ColorSchemeLocal = LocalAppColors
@JvmField val colorSchemeLocal = LocalAppColors
@JvmField val localColors = LocalAppColors
@JvmField val LocalDqColors = LocalAppColors
@JvmField val LocalDqColorScheme = LocalAppColors
@JvmField val ShapesLocal = LocalAppColors
@JvmField val LocalTypography = LocalAppTypography
@JvmField val LocalDqTypography = LocalAppTypography
@JvmField val SpacingLocal = LocalAppTypography
@JvmField val TypographyLocal = LocalAppTypography
@JvmField val spacingLocal = LocalAppTypography
@JvmField val typographyLocal = LocalAppTypography
@JvmField val localTypography = LocalAppTypography

object AppThemeDefaults {
    @JvmField
    val colors: AppColorScheme = AppColorScheme.Rebrand

    @JvmField
    val typography: AppTypography = AppTypography()

    /** The material3 colours matching the app roles, for material components inside the theme. */
    fun materialColors(roles: ColorRoles) = lightColorScheme(
        primary = roles.primary,
        onPrimary = roles.onPrimary,
        secondary = roles.secondary,
        onSecondary = roles.onSecondary,
        background = roles.background,
        onBackground = roles.textPrimary,
        surface = roles.surface,
        onSurface = roles.onSurface,
        surfaceVariant = roles.surfaceVariant,
        onSurfaceVariant = roles.textSecondary,
        outline = roles.border,
        error = roles.error,
        onError = Color.White,
    )
}

/** Provides the selected theme's colours and text styles (and the matching material3 theme) to [content]. */
@Composable
fun ThemeProvider(theme: EditProfileFormState?, content: @Composable () -> Unit) {
    val colors: ColorRoles = AppThemeDefaults.colors
    CompositionLocalProvider(
        LocalAppColors.key provides colors,
        LocalAppTypography.key provides AppThemeDefaults.typography,
    ) {
        MaterialTheme(colorScheme = AppThemeDefaults.materialColors(colors), content = content)
    }
}

/** The app theme; the same as [ThemeProvider]. */
@Composable
fun AppTheme(theme: EditProfileFormState? = EditProfileFormState.Rebrand, content: @Composable () -> Unit) =
    ThemeProvider(theme, content)

/** The theme's current values and locals by name. */
object AppTheme {
    val colors: ColorRoles
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
    val colorScheme: ColorRoles
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current

    @JvmField val LocalColors = LocalAppColors
    @JvmField val localColorScheme = LocalAppColors
    @JvmField val localTypography = LocalAppTypography
}

/** The theme locals under their second facade name, and its ThemeProvider. */
object DqThemeKt {
    @JvmField val ColorsLocal = LocalAppColors
    @JvmField val LocalColors = LocalAppColors
    @JvmField val LocalDqColorScheme = LocalAppColors
    @JvmField val LocalDqColors = LocalAppColors
    @JvmField val ShapesLocal = LocalAppColors
    @JvmField val colorSchemeLocal = LocalAppColors
    @JvmField val colorsLocal = LocalAppColors
    @JvmField val localColorScheme = LocalAppColors
    @JvmField val localColors = LocalAppColors
    @JvmField val LocalDqTypography = LocalAppTypography
    @JvmField val LocalTypography = LocalAppTypography
    @JvmField val SpacingLocal = LocalAppTypography
    @JvmField val TypographyLocal = LocalAppTypography
    @JvmField val legacyTypographyLocal = LocalAppTypography
    @JvmField val localTypography = LocalAppTypography
    @JvmField val typographyLocal = LocalAppTypography

    @JvmStatic
    @Composable
    fun ThemeProvider(selected: EditProfileFormState?, content: @Composable () -> Unit) = theme.ThemeProvider(selected, content)
}

/** The theme locals by name. */
object ThemeLocals {
    @JvmField val LocalAppColors = theme.LocalAppColors
    @JvmField val LocalColors = theme.LocalAppColors
    @JvmField val colors = theme.LocalAppColors
    @JvmField val LocalAppTypography = theme.LocalAppTypography
    @JvmField val LocalTypography = theme.LocalAppTypography
    @JvmField val typography = theme.LocalAppTypography
}

/** The theme under its second name: DqTheme(theme) { ... } and DqTheme.colors / typography. */
@Composable
fun DqTheme(theme: EditProfileFormState?, content: @Composable () -> Unit) = ThemeProvider(theme, content)

object DqTheme {
    val colors: ColorRoles
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current

    @JvmField val LocalColors = LocalAppColors
    @JvmField val LocalTypography = LocalAppTypography
}
