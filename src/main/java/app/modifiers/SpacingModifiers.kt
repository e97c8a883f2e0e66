package app.modifiers

import androidx.compose.ui.Modifier
import theme.tokenPadding

/* Padding by spacing tokens (or Dp) under this package's names; see theme.tokenPadding. */

fun Modifier.spacingPadding(all: Any?): Modifier = tokenPadding(all)
