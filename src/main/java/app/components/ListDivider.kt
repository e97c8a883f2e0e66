package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The divider between list sections: the theme's one-dp divider line after [modifier]. */
@Composable
fun ListDivider(modifier: Modifier = Modifier) =
    components.Divider(modifier = modifier)
