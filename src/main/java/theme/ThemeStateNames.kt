package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The injected holder of the selected theme under its use-case name (getSelectedTheme.theme). */
typealias GetSelectedTheme = ThemeState

/** The injected theme holder, provided by a screen for the composables below it. */
@JvmField
val LocalThemeState: ProvidableCompositionLocal<ThemeState> = staticCompositionLocalOf { ThemeState() }

/** Records whether the screen shown wants the app bar ([ThemeState.showAppbar]). */
fun ThemeState.updateAppBar(showAppbar: Boolean) {
    this.showAppbar = showAppbar
}
