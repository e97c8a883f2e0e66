package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The app's selectable theme (ThemeState.theme); the theme locals provide its colours and type. */
enum class EditProfileFormState {
    Rebrand, Test;

    /** The current theme's values and locals, read through the type's second name (DqTheme.colors etc.). */
    companion object {
        val colors: ColorRoles
            @Composable @ReadOnlyComposable get() = LocalAppColors.current
        val typography: TypographyRoles
            @Composable @ReadOnlyComposable get() = LocalAppTypography.current

        @JvmField val LocalColors = LocalAppColors
        @JvmField val LocalTypography = LocalAppTypography
    }
}
