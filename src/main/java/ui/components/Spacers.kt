package ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/* The spacers of package components under this package's names. */

@Composable
fun HorizontalSpacer(width: Any? = null, height: Any? = null, modifier: Modifier = Modifier, space: Any? = null, spacing: Any? = null) =
    components.HorizontalSpacer(width, height, modifier, space, spacing)
