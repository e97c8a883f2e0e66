package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's spacer (components.AppSpacer) under this package's name: a height or a width as a token, Dp or dp. */
@Composable
fun AppSpacer(height: Any? = null, width: Any? = null, modifier: Modifier = Modifier) =
    components.AppSpacer(height = height, width = width, modifier = modifier)
