package app.ui2

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import theme.ColorsLocal

/**
 * The colour of a loading placeholder (ScanRewardsComposables.loadingIndicatorPreview): it pulses back and forth
 * between the low and the base neutral container colours on [transition] for as long as it is in composition.
 */
@Composable
fun pulseColor(transition: InfiniteTransition): Color {
    val color by transition.animateColor(
        initialValue = ColorsLocal.current.containNeutralPrimaryBase,
        targetValue = ColorsLocal.current.containNeutralSecondaryBase,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse),
        label = "Pulse",
    )
    return color
}
