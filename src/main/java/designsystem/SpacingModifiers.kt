package designsystem

import androidx.compose.ui.Modifier
import theme.tokenPadding

/* Padding by spacing tokens (or Dp) under this package's names; see theme.tokenPadding. */

fun Modifier.paddingAll(all: Any?): Modifier = tokenPadding(all)

fun Modifier.paddingEdges(start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null): Modifier =
    tokenPadding(start = start, top = top, end = end, bottom = bottom)

fun Modifier.paddingSymmetric(horizontal: Any? = null, vertical: Any? = null): Modifier = tokenPadding(horizontal, vertical)
