package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The text-link button (app.compose.ui.LinkButton) under the name the MFA screen calls it by. */
object LinkButtons {
    @Composable
    fun LinkButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
        app.compose.ui.LinkButton(text, onClick, modifier)
}
