package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import theme.tokenPadding

/* Padding by spacing tokens (or Dp) under this package's names (see theme.tokenPadding), and a font size that the
 * user's font scale does not grow. */

fun Modifier.spacingPadding(all: Any?): Modifier = tokenPadding(all)

/** The same padding under the name the favorite-order sheet imports. */
fun Modifier.themePadding(all: Any?): Modifier = tokenPadding(all)

fun Modifier.spacingPadding(
    horizontal: Any? = null, vertical: Any? = null, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null,
): Modifier = tokenPadding(horizontal, vertical, start, top, end, bottom)

/** [size] sp divided by the font scale, so the text keeps its size whatever the user's font setting. */
@Composable
fun fixedFontSize(size: Int): TextUnit = (size / LocalDensity.current.fontScale).sp
