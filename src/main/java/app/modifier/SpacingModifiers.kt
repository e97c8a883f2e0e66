package app.modifier

import androidx.compose.ui.Modifier
import theme.tokenPadding

/* Padding by spacing tokens (or Dp) under this package's names; see theme.tokenPadding. */

fun Modifier.spacingPadding(all: Any?): Modifier = tokenPadding(all)

fun Modifier.spacingPadding(
    horizontal: Any? = null, vertical: Any? = null, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null,
): Modifier = tokenPadding(horizontal, vertical, start, top, end, bottom)
