package ui

import androidx.compose.ui.Modifier
import theme.tokenPadding

/** Padding by a spacing token (or Dp) under the name the favorite-order sheet imports; see theme.tokenPadding. */
fun Modifier.themePadding(all: Any?): Modifier = tokenPadding(all)
