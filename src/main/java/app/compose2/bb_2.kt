package app.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * material3 TooltipKt statics (1.4.0): b = TooltipMinHeight (24 dp), c = TooltipMinWidth (40 dp), as dp values;
 * d = PlainTooltipContentPadding (8 dp horizontal, 4 dp vertical).
 */
object bb_2 {
    @JvmField val b: Float = 24f
    @JvmField val c: Float = 40f
    @JvmField val d: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
}
