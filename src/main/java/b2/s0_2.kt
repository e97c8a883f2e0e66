package b2

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import c2.g2_2
import h3.ComposeBridge

/**
 * EnterExitTransitionKt under its shrunk name: a = the default alpha and scale spring (stiffness medium-low);
 * e(animationSpec, initialAlpha, mask) = fadeIn (mask bit 0 keeps the default spec, bit 1 the default alpha 0).
 */
object s0_2 {
    @JvmField
    val a: g2_2 = g2_2(spring(stiffness = Spring.StiffnessMediumLow))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(animationSpec: Any?, mask: Int): y0_2 = y0_2(
        fadeIn(
            animationSpec = if (mask and 1 != 0 || animationSpec == null) spring(stiffness = Spring.StiffnessMediumLow)
            else ComposeBridge.unwrap(animationSpec) as FiniteAnimationSpec<Float>,
        )
    )
}
