/*
 * Composable spacer and arrangement helpers that forward their arguments unchanged to the theme's
 * token functions and to components.SizedSpacer.
 */
package spacing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.tokenPadding
import theme.tokenSpacedBy

/** Spacer of the given height and width tokens (or Dp); either may be absent. */
@Composable
fun SizedSpacer(height: Any? = null, width: Any? = null, modifier: Modifier = Modifier) =
    components.SizedSpacer(height, width, modifier)

/**
 * Gives the same arrangement as spacingArrangement; both call tokenSpacedBy with the value as
 * given.
 */
fun themeSpacedBy(space: Any?): Arrangement.HorizontalOrVertical = tokenSpacedBy(space)

fun spacingArrangement(space: Any?): Arrangement.HorizontalOrVertical = tokenSpacedBy(space)

fun Modifier.themePadding(
    horizontal: Any? = null, vertical: Any? = null, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null,
): Modifier = tokenPadding(horizontal, vertical, start, top, end, bottom)
