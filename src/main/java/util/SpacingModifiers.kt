package util

import androidx.compose.ui.Modifier
import theme.tokenPadding

/* Padding by spacing tokens (or Dp) under this package's names; see theme.tokenPadding. */

fun Modifier.horizontalPadding(horizontal: Any? = null, vertical: Any? = null): Modifier = tokenPadding(horizontal, vertical)
