package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The theme's divider line after [modifier], [thickness] dp thick. */
@Composable
fun ThemeDivider(modifier: Modifier = Modifier, thickness: Int = 1) =
    components.Divider(thickness = thickness, modifier = modifier)

/** A spacer of the given height and width (spacing tokens, Dp or dp numbers; either may be absent). */
@Composable
fun ThemeSpacer(height: Any? = null, width: Any? = null, modifier: Modifier = Modifier) =
    components.SizedSpacer(height, width, modifier)
