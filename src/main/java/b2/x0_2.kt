package b2

import androidx.compose.animation.EnterTransition

/** EnterTransition's companion under its shrunk name: b = None (the content shows at once). */
object x0_2 {
    @JvmField
    val b: y0_2 = y0_2(EnterTransition.None)
}
