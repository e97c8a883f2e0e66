/*
 * Draws a material3 Icon from either a Painter or an ImageVector. Both methods take the same
 * argument order and use the same mask layout, and they differ only in how the first argument is
 * cast.
 */
package e3

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import h3.ComposeBridge
import h3.ComposeValues
import w3.q_2

/** material3 IconKt: b = Icon(painter, ...), c = Icon(imageVector, ...) (tint as a packed color, default mask last). */
object m5_2 {
    /**
     * Mask bit 2 (value 4) keeps the default Modifier, and bit 3 (value 8) keeps the current
     * LocalContentColor. With mask 12, only the painter and the content description come from the
     * caller.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any, changed: Int, mask: Int) {
        // The library Icon is called inside a composable lambda, which is then cast and invoked
        // with the caller's composer, in the same way as the other method here.
        val content: @Composable () -> Unit = {
            Icon(
                painter = ComposeBridge.unwrap(painter) as Painter,
                contentDescription = contentDescription,
                modifier = if (mask and 4 != 0) androidx.compose.ui.Modifier else q_2.real(modifier),
                tint = if (mask and 8 != 0) LocalContentColor.current else ComposeValues.color(tint),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }

    /**
     * Follows the same mask rule as b, except that the first argument must unwrap to an
     * ImageVector.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(imageVector: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any, changed: Int, mask: Int) {
        val content: @Composable () -> Unit = {
            Icon(
                imageVector = ComposeBridge.unwrap(imageVector) as ImageVector,
                contentDescription = contentDescription,
                modifier = if (mask and 4 != 0) androidx.compose.ui.Modifier else q_2.real(modifier),
                tint = if (mask and 8 != 0) LocalContentColor.current else ComposeValues.color(tint),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
