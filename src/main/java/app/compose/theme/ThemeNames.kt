package app.compose.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.DimensionValue

/* The app theme (package theme) under this package's names. */

@JvmField val LocalAppColors = theme.LocalAppColors
@JvmField val LocalAppTypography = theme.LocalAppTypography

/** The theme's current values: AppMaterialTheme.colors / typography. */
typealias AppMaterialTheme = theme.AppTheme

/** Gap between a card's items and rows (8 dp). */
val itemSpacing: androidx.compose.ui.unit.Dp = 8.dp

/** Gap before a subtitle (4 dp). */
val subtitleSpacing: androidx.compose.ui.unit.Dp = 4.dp

/** Side padding of a text block (8 dp). */
val textHorizontalPadding: androidx.compose.ui.unit.Dp = 8.dp

/** Height of the spacer beside an icon (4 dp). */
val iconSpacerHeight: androidx.compose.ui.unit.Dp = 4.dp

/** Padding by spacing tokens on every side. */
fun Modifier.padding(all: DimensionValue): Modifier = padding(all.dp.dp)

/** Padding by spacing tokens; a side left null gets its axis value, else none. */
fun Modifier.padding(
    start: DimensionValue? = null,
    top: DimensionValue? = null,
    end: DimensionValue? = null,
    bottom: DimensionValue? = null,
    horizontal: DimensionValue? = null,
    vertical: DimensionValue? = null,
): Modifier = padding(
    start = (start ?: horizontal)?.dp?.dp ?: 0.dp,
    top = (top ?: vertical)?.dp?.dp ?: 0.dp,
    end = (end ?: horizontal)?.dp?.dp ?: 0.dp,
    bottom = (bottom ?: vertical)?.dp?.dp ?: 0.dp,
)
