package e3

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import h3.ComposeBridge
import h3.ComposeValues
import w3.q_2

/**
 * material3 SurfaceKt: a = Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
 * content) with the defaults mask (bit 0 modifier, 1 shape, 2 color, 3 contentColor, 4 tonalElevation,
 * 5 shadowElevation, 6 border: a set bit keeps the library's default). The elevations are dp values; callers pass
 * them as Float or Int.
 */
object i9_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Any?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Any?, shadowElevation: Any?,
        border: Any?, content: Any?, composer: Any, changed: Int, mask: Int,
    ) {
        fun default(bit: Int) = mask and (1 shl bit) != 0
        val inner = ComposeBridge.content(content) as (Composer, Int) -> Unit
        val body: @Composable () -> Unit = {
            val surfaceColor = if (default(2)) MaterialTheme.colorScheme.surface else ComposeValues.color(color)
            Surface(
                modifier = if (default(0)) androidx.compose.ui.Modifier else q_2.real(modifier),
                shape = if (default(1)) RectangleShape else ComposeBridge.unwrap(shape) as Shape,
                color = surfaceColor,
                contentColor = if (default(3)) contentColorFor(surfaceColor) else ComposeValues.color(contentColor),
                tonalElevation = if (default(4)) 0.dp else (tonalElevation as Number).toFloat().dp,
                shadowElevation = if (default(5)) 0.dp else (shadowElevation as Number).toFloat().dp,
                border = if (default(6)) null else ComposeBridge.unwrap(border) as BorderStroke?,
            ) { inner(currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
