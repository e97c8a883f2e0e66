package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The design system's buttons under the name the MFA screen calls them by (designsystem.components). */
object Buttons {
    /** The filled full-width action button. */
    @Composable
    fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
        designsystem.components.PrimaryButton(text, onClick, modifier)
}
