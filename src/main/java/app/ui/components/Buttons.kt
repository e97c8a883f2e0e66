package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/* The design system's buttons under this package's names. */

/** The filled full-width action button. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    designsystem.components.PrimaryButton(text, onClick, modifier)
