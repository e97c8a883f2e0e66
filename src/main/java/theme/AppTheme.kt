@file:JvmName("ThemeDefinitionsKt")

package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import h3.ComposeBridge

/**
 * A theme composition local: the runtime's static local, under the bridge's local name (h3.z2_2) so decompiled
 * callers can consume it through their composer, with a typed [current] for source-level callers.
 */
class ThemeLocal<T>(@JvmField val key: ProvidableCompositionLocal<T>) : h3.z2_2(key) {
    val current: T
        @Composable @ReadOnlyComposable get() = key.current
}

/** The app's colour roles (an AppColorScheme: the Compose colours, and the packed longs for decompiled callers). */
@JvmField
val LocalAppColors: ThemeLocal<ColorRoles> = ThemeLocal(staticCompositionLocalOf<ColorRoles> { DqColorSchemes.defaultScheme })

/** The app's text styles (a DqTypography2: the TextStyles, and the bridge's styles for decompiled callers). */
@JvmField
val LocalAppTypography: ThemeLocal<TypographyRoles> = ThemeLocal(staticCompositionLocalOf<TypographyRoles> { DqTypography2.Rebrand })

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
    val colors: AppColorScheme = DqColorSchemes.defaultScheme

    @JvmField
    val typography: DqTypography2 = DqTypography2.Rebrand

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

/**
 * [ThemeProvider] as decompiled callers call it: the theme, their composable lambda (called with the composer they
 * are handed), the composer and the changed flags.
 */
@Suppress("UNCHECKED_CAST")
fun ThemeProvider(theme: EditProfileFormState?, content: Any?, composer: Any, changed: Int) {
    val inner = ComposeBridge.content(content) as (Composer, Int) -> Unit
    val body: @Composable () -> Unit = { ThemeProvider(theme) { inner(currentComposer, 0) } }
    (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
}

/** The decompiled-caller form of [AppTheme]. */
fun AppTheme(theme: EditProfileFormState?, content: Any?, composer: Any, changed: Int) =
    ThemeProvider(theme, content, composer, changed)

/** The theme provider under its object name: ThemeProvider.current, .LocalColors and the decompiled-caller forms. */
object ThemeProvider {
    val current: ColorRoles
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
    val colorScheme: ColorRoles
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
    val typography: TypographyRoles
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current

    @JvmField val LocalColors = LocalAppColors

    @JvmStatic
    fun provide(selected: EditProfileFormState?, content: Any?, composer: Any, changed: Int) =
        theme.ThemeProvider(selected, content, composer, changed)

    @JvmStatic
    fun Provide(selected: EditProfileFormState?, content: Any?, composer: Any, changed: Int) =
        theme.ThemeProvider(selected, content, composer, changed)

    @JvmStatic
    fun ProvideTheme(selected: EditProfileFormState?, content: Any?, composer: Any, changed: Int) =
        theme.ThemeProvider(selected, content, composer, changed)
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
    val typography: TypographyRoles
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current

    @JvmField val LocalColors = LocalAppColors
    @JvmField val localColorScheme = LocalAppColors
    @JvmField val localTypography = LocalAppTypography
}

/** The theme locals under their second facade name, and its ThemeProvider. */
object DqThemeKt {
    @JvmStatic
    fun ThemeProvider(selected: EditProfileFormState?, content: Any?, composer: Any, changed: Int) =
        theme.ThemeProvider(selected, content, composer, changed)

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

/** The theme under its second name: DqTheme(theme) { ... }; the type DqTheme is the theme enum (DqTheme.colors etc. on its companion). */
@Composable
fun DqTheme(theme: EditProfileFormState?, content: @Composable () -> Unit) = ThemeProvider(theme, content)

typealias DqTheme = EditProfileFormState

/** The theme's locals and composables under the facade name decompiled callers use (AppThemeKt.X). */
object AppThemeKt {
    @JvmStatic
    fun ThemeProvider(selected: EditProfileFormState?, content: Any?, composer: Any, changed: Int) =
        theme.ThemeProvider(selected, content, composer, changed)

    @JvmField val LocalAppColors = theme.LocalAppColors
    @JvmField val LocalAppColorScheme = theme.LocalAppColors
    @JvmField val LocalColorScheme = theme.LocalAppColors
    @JvmField val LocalColors = theme.LocalAppColors
    @JvmField val ColorsLocal = theme.LocalAppColors
    @JvmField val ColorSchemeLocal = theme.LocalAppColors
    @JvmField val colorSchemeLocal = theme.LocalAppColors
    @JvmField val localColors = theme.LocalAppColors
    @JvmField val LocalAppTypography = theme.LocalAppTypography
    @JvmField val LocalTypography = theme.LocalAppTypography
    @JvmField val localTypography = theme.LocalAppTypography
    @JvmField val typographyLocal = theme.LocalAppTypography
    @JvmField val spacingLocal = theme.LocalAppTypography

    @JvmStatic
    @Composable
    fun ThemeProvider(selected: EditProfileFormState?, content: @Composable () -> Unit) = theme.ThemeProvider(selected, content)

    @JvmStatic
    @Composable
    fun AppTheme(selected: EditProfileFormState?, content: @Composable () -> Unit) = theme.ThemeProvider(selected, content)

    @JvmStatic
    fun AppTheme(selected: EditProfileFormState?, content: Any?, composer: Any, changed: Int) =
        theme.ThemeProvider(selected, content, composer, changed)
}

/** The font families of the theme's text styles. */
object DqTypographyDefaults {
    @JvmField
    val fontFamily: FontFamily = FontFamily.SansSerif
}

object DqFontFamilies {
    val brand: FontFamily = FontFamily.SansSerif
}

/** The app's font family. */
@JvmField
val AppFontFamily: FontFamily = FontFamily.SansSerif
