package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A sheet's main call to action: the design system's filled primary button with [text], calling [callback]. */
@Composable
fun ContentBlock(text: String, callback: () -> Unit, modifier: Modifier = Modifier) =
    designsystem.components.PrimaryButton(text, callback, modifier)
