/*
 * Every function here forwards its arguments unchanged to theme.tokenPadding, or to tokenSpacedBy
 * for spacedBy, so the padding rules live only there and these are several names for the same
 * calls. There are two shapes: one value for every side, or up to six optional per-side values. No
 * state is shared and no call order matters.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import theme.tokenPadding
import theme.tokenSpacedBy

/* Padding and gaps by spacing tokens (or Dp) under this package's names; see theme.tokenPadding. */

fun Modifier.dqPadding(all: Any?): Modifier = tokenPadding(all)

/**
 * All six parameters default to null and are passed positionally as horizontal, vertical, start,
 * top, end, bottom, the same order every six-argument form in this file uses.
 */
fun Modifier.dqPadding(
    horizontal: Any? = null, vertical: Any? = null, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null,
): Modifier = tokenPadding(horizontal, vertical, start, top, end, bottom)

fun Modifier.padding(all: Any?): Modifier = tokenPadding(all)

fun Modifier.padding(
    horizontal: Any? = null, vertical: Any? = null, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null,
): Modifier = tokenPadding(horizontal, vertical, start, top, end, bottom)

fun Modifier.paddingAll(all: Any?): Modifier = tokenPadding(all)

/**
 * Only the four edges are passed by name, so horizontal and vertical are left to tokenPadding's
 * own defaults.
 */
fun Modifier.paddingEdges(start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null): Modifier =
    tokenPadding(start = start, top = top, end = end, bottom = bottom)

fun Modifier.paddingSides(
    horizontal: Any? = null, vertical: Any? = null, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null,
): Modifier = tokenPadding(horizontal, vertical, start, top, end, bottom)

/**
 * The two values fill tokenPadding's first two positional slots, the same slots the six-argument
 * forms give horizontal and vertical.
 */
fun Modifier.paddingSymmetric(horizontal: Any? = null, vertical: Any? = null): Modifier = tokenPadding(horizontal, vertical)

fun Modifier.sidePadding(
    horizontal: Any? = null, vertical: Any? = null, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null,
): Modifier = tokenPadding(horizontal, vertical, start, top, end, bottom)

fun Modifier.spacePadding(all: Any?): Modifier = tokenPadding(all)

fun Modifier.spacePadding(
    horizontal: Any? = null, vertical: Any? = null, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null,
): Modifier = tokenPadding(horizontal, vertical, start, top, end, bottom)

/**
 * This is a top-level function rather than a Modifier extension, and it returns the arrangement
 * tokenSpacedBy builds from the token.
 */
fun spacedBy(space: Any?): Arrangement.HorizontalOrVertical = tokenSpacedBy(space)

fun Modifier.spacingPadding(all: Any?): Modifier = tokenPadding(all)

fun Modifier.spacingPadding(
    horizontal: Any? = null, vertical: Any? = null, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null,
): Modifier = tokenPadding(horizontal, vertical, start, top, end, bottom)

fun Modifier.symmetricPadding(horizontal: Any? = null, vertical: Any? = null): Modifier = tokenPadding(horizontal, vertical)

/**
 * This pads every side, exactly like spacingPadding(all).
 */
fun Modifier.spacing(all: Any?): Modifier = tokenPadding(all)
