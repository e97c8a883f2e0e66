package c2

import androidx.compose.animation.core.FiniteAnimationSpec
import h3.ComposeBridge

/** FiniteAnimationSpec (the library spec held in [spec]). */
open class g2_2(@JvmField val spec: FiniteAnimationSpec<Any?>) : ComposeBridge.Wrapper {
    override fun real(): Any = spec
}
