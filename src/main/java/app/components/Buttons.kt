/*
 * Passes the design system's primary and secondary buttons through under this package, forwarding
 * text, click handler and modifier unchanged; the modifier defaults to an empty Modifier.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/* The design system's buttons (designsystem.components) under this package's names. */

@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    designsystem.components.PrimaryButton(text, onClick, modifier)

/**
 * Adds no behaviour, so the button's look and handling come from
 * designsystem.components.SecondaryButton.
 */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    designsystem.components.SecondaryButton(text, onClick, modifier)
