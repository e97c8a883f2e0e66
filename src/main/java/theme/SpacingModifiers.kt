package theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A size given as a spacing token, a Dp or a number of dp; null when absent. */
fun tokenDp(value: Any?): Dp? = when (value) {
    null -> null
    is Dp -> value
    is DimensionValue -> value.dp.dp
    is Number -> value.toFloat().dp
    else -> null
}

/** Padding on every side by a spacing token (or Dp); PaddingValues pass through. */
fun Modifier.tokenPadding(all: Any?): Modifier =
    if (all is PaddingValues) padding(all) else padding(tokenDp(all) ?: 0.dp)

/** Padding by spacing tokens (or Dp): a side left null takes its axis value, else none. */
fun Modifier.tokenPadding(
    horizontal: Any? = null, vertical: Any? = null, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null,
): Modifier = padding(
    start = tokenDp(start ?: horizontal) ?: 0.dp,
    top = tokenDp(top ?: vertical) ?: 0.dp,
    end = tokenDp(end ?: horizontal) ?: 0.dp,
    bottom = tokenDp(bottom ?: vertical) ?: 0.dp,
)

/** An arrangement with a gap of a spacing token (or Dp) between items. */
fun tokenSpacedBy(space: Any?): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(tokenDp(space) ?: 0.dp)

fun Modifier.padding(all: Any?): Modifier = tokenPadding(all)

fun Modifier.padding(
    horizontal: Any? = null, vertical: Any? = null, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null,
): Modifier = tokenPadding(horizontal, vertical, start, top, end, bottom)
