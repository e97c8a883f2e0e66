package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/* The spacers of package components under this package's names. */

/** A vertical gap of [height] (a spacing token, a Dp or a number of dp). */
@Composable
fun VSpace(height: Any?, modifier: Modifier = Modifier) = components.VerticalSpacer(height = height, modifier = modifier)
