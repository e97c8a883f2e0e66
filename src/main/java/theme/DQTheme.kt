package theme

import androidx.compose.runtime.Composable
import appstate.ProvidedAppState

/**
 * The receipt and recent-orders screens' theme: the injected theme state's selected theme around [content].
 */
@Composable
fun DQTheme(appSettings: ProvidedAppState, content: @Composable () -> Unit) {
    ThemeProvider(appSettings.theme, content)
}
