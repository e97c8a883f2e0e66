package app.rewards.ui2

import androidx.compose.ui.graphics.w_2
import com.google.protobuf.p0_2

/**
 * Draws the content, then covers it with a gradient brush that ends in the given color.
 */
fun interface GradientDrawLambda : (t4.n0_2) -> Unit {
    companion object {
        fun create(gradientColor: Long): GradientDrawLambda = GradientDrawLambda { onDraw ->
            onDraw.a()
            p0_2.v(onDraw, up.b_2.u(m10.b_2.j(arrayOf(w_2(w_2.i), w_2(gradientColor))), 200.0f, 8), 0L, 0L, 0.0f, null, null, 126)
        }
    }
}
