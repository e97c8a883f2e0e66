package c2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.spring
import h3.ComposeBridge
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Animatable (the library animatable held in [animatable]): d = value; static b = animateTo(targetValue,
 * animationSpec) in its compiled form (continuation given, default mask last: bit 1 animationSpec).
 */
class d_2(@JvmField val animatable: Animatable<Any?, AnimationVector>) : ComposeBridge.Wrapper {
    fun d(): Any? = animatable.value

    override fun real(): Any = animatable

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun b(animatable: d_2, target: Any?, spec: Any?, block: Any?, continuation: Continuation<Any?>, mask: Int): Any? {
            val theSpec = if (mask and 2 != 0 || spec == null) spring() else ComposeBridge.unwrap(spec) as AnimationSpec<Any?>
            val animate: suspend () -> Any? = { animatable.animatable.animateTo(target, theSpec) }
            return animate.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
