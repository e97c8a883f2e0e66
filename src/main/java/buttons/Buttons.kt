/*
 * Exposes the design system's primary and secondary buttons and a Material 3 outlined button under
 * this package's names. Each function only forwards its arguments, so the wrapped composable
 * decides appearance, layout and click handling.
 */
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/* The design system's buttons (designsystem.components) under this package's names. */

@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    designsystem.components.PrimaryButton(text, onClick, modifier)

/**
 * As in PrimaryButton, the modifier defaults to the empty Modifier, so leaving it out adds no size
 * or padding of its own.
 */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    designsystem.components.SecondaryButton(text, onClick, modifier)

/** An outlined button with the caller's shape, colors and border. */
@Composable
fun ComposeBorderedButton(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    contentColors: ButtonColors,
    border: BorderStroke,
    content: @Composable RowScope.() -> Unit,
) = OutlinedButton(onClick = onClick, modifier = modifier, shape = shape, colors = contentColors, border = border, content = content)
