package b2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.ui.graphics.a1_2
import h3.ComposeBridge

/** EnterTransition (the library transition held in [transition]); a(other) = plus. */
class y0_2(@JvmField val transition: EnterTransition) : ComposeBridge.Wrapper {
    /** The transition of [data]'s parts (its scale part: scaleIn; none without one). */
    constructor(data: m1_2) : this(data.scale?.let { scaleOf(it) } ?: EnterTransition.None)

    fun a(other: y0_2): y0_2 = y0_2(transition + other.transition)

    override fun real(): Any = transition

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun scaleOf(scale: c1_2): EnterTransition = scaleIn(
            animationSpec = (ComposeBridge.unwrap(scale.animationSpec) as FiniteAnimationSpec<Float>?) ?: spring(),
            initialScale = scale.scale,
            transformOrigin = a1_2.of(scale.transformOrigin),
        )
    }
}
