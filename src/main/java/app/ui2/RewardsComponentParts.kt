package app.ui2

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** The theme's current colours and type under the name the rewards components (RewardsComponents.kt) read. */
internal typealias DqThemeProvider = theme.ThemeProvider

/** The rewards components' paddings (RewardsComponents.kt): 4, 16 and 28 dp. */
internal object SpacingPresets {
    val inset4 = 4.dp
    val inset16 = 16.dp
    val inset28 = 28.dp
    val endInset28 = 28.dp
}

/** The points balance as the rewards banner prints it, with the locale's digit grouping (1,250). */
internal fun Int.pointsText(): String = String.format("%,d", this)

/** The rewards banner's ground: the brand colour. */
@Composable
internal fun Modifier.rewardsBackground(): Modifier = background(LocalAppColors.current.brand)

/** The brand colour fading out downwards, fully gone at [fraction] of the height (the points earned header). */
@Composable
internal fun Modifier.verticalFadeGradient(fraction: Float): Modifier {
    val brand = LocalAppColors.current.brand
    return background(Brush.verticalGradient(0f to brand, fraction to Color.Transparent))
}
