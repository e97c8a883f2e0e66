package app.compose.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalColors

/** Fills behind the content with the theme's brand colour, the ground the on-brand texts are drawn on. */
@Composable
fun Modifier.brandBackground(): Modifier = background(LocalColors.current.brand)
