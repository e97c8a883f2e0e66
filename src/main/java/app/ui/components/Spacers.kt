/*
 * Forwards the spacer calls to components.PaddedSpacer and components.Gap, passing every argument
 * through in the same order. Each size argument is Any?, so whatever value the caller gives
 * reaches the library unchanged.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/* The spacers of package components under this package's names. */

@Composable
fun PaddedSpacer(height: Any? = null, width: Any? = null, modifier: Modifier = Modifier, space: Any? = null, verticalSpace: Any? = null, horizontalSpace: Any? = null, spaceToPad: Any? = null, gap: Any? = null, verticalInset: Any? = null, padding: Any? = null, spacing: Any? = null) =
    components.PaddedSpacer(height, width, modifier, space, verticalSpace, horizontalSpace, spaceToPad, gap, verticalInset, padding, spacing)

/**
 * size fills height and width only where they are null; height 8.dp with size 4.dp gives height
 * 8.dp and width 4.dp.
 */
@Composable
fun Gap(height: Any? = null, width: Any? = null, modifier: Modifier = Modifier, space: Any? = null, verticalSpace: Any? = null, horizontalSpace: Any? = null, spaceToPad: Any? = null, gap: Any? = null, verticalInset: Any? = null, padding: Any? = null, spacing: Any? = null, size: Any? = null) =
    components.Gap(height ?: size, width ?: size, modifier, space, verticalSpace, horizontalSpace, spaceToPad, gap, verticalInset, padding, spacing)
