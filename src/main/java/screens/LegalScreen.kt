package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.legal.LegalScreenActions
import h3.ComposeBridge

/**
 * The legal screen (app.ui2 LegalScreen) as the legal fragment's compiled content (app.legal.LegalScreenContent)
 * calls it: the actions, then the composer and its changed flags.
 */
fun LegalScreen(actions: LegalScreenActions, composer: Any, changed: Int) {
    val body: @Composable () -> Unit = { app.ui2.LegalScreen(actions) }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
}
