/*
 * Draw callback that issues three draw calls on the same scope, each later call drawing over the
 * earlier ones.
 */
package app.drawing

import androidx.compose.ui.graphics.o_2
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.graphics.u0_2
import com.google.protobuf.p0_2
import d4.d_2

// Every variant draws the same layers: fill, tinted brush, then overlay
internal class DrawBehindVariantFunction(
    private val fillColor: Long,
    private val brush: u0_2,
    private val tint: Long,
    private val overlay: s_2,
    private val variant: Int,
) : (d_2) -> Unit {
    override fun invoke(d: d_2) {
        p0_2.w(d, fillColor, 0L, 0L, 0.0f, null, 126)
        val colorFilter = o_2(5, tint)
        p0_2.v(d, brush, 0L, 0L, 0.0f, null, colorFilter, 94)
        // The overlay is drawn last and without a color filter, so the tint affects only the
        // brush.
        p0_2.v(d, overlay, 0L, 0L, 0.0f, null, null, 126)
    }
}
