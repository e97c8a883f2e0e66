/*
 * Every function here only forwards its arguments to theme.tokenPadding or theme.tokenSpacedBy, so
 * padded and padding behave the same and all spacing rules live in the theme.
 */
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import theme.tokenPadding
import theme.tokenSpacedBy

/* Padding and gaps by spacing tokens (or Dp) under this package's names; see theme.tokenPadding. */

fun Modifier.padded(all: Any?): Modifier = tokenPadding(all)

/**
 * Each side defaults to null. tokenPadding decides what happens when a side is also covered by
 * horizontal or vertical.
 */
fun Modifier.padded(
    horizontal: Any? = null, vertical: Any? = null, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null,
): Modifier = tokenPadding(horizontal, vertical, start, top, end, bottom)

fun Modifier.padding(all: Any?): Modifier = tokenPadding(all)

fun Modifier.padding(
    horizontal: Any? = null, vertical: Any? = null, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null,
): Modifier = tokenPadding(horizontal, vertical, start, top, end, bottom)

/**
 * The returned arrangement works for both rows and columns.
 */
fun spacedArrangement(space: Any?): Arrangement.HorizontalOrVertical = tokenSpacedBy(space)
