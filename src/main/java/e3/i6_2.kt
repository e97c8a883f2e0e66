package e3

import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A suspend lambda of the receipt camera screen under its shrunk name; [kind] 9: the overlay over a captured frame
 * fades out ([alpha] from its value to 0 in half a second).
 */
class i6_2(private val alpha: c2.d_2, private val continuation: Continuation<*>?, private val kind: Int, private val flag: Boolean) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val block: suspend () -> Unit = { alpha.animatable.animateTo(0.0f, tween<Any?>(500)) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }
}
