package theme

import androidx.compose.runtime.Composable

/**
 * The app theme under the name the onboarding welcome content draws in ([velocityTheme] is the
 * injected [ThemeState]'s selected theme); the same as [ThemeProvider].
 */
@Composable
fun HaloTheme(velocityTheme: EditProfileFormState?, content: @Composable () -> Unit) =
    ThemeProvider(velocityTheme, content)

