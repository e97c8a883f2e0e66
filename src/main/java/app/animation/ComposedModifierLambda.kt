/*
 * A single three-argument function object that plays one of two roles, picked by type: 0 builds a
 * vertically draggable modifier for a z_2 holder, and any other value measures and places one
 * child. The meaning of state follows type: it is cast to z_2 for the modifier and to g0_2 for
 * layout, so a mismatched pair fails with ClassCastException on the first call.
 */
package app.animation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.compose.bridge.DragDeltaLambda
import b2.g0_2
import com.google.firebase.messaging.z_2
import app.motion.n0_2
import h3.o_2
import h3.s_2
import kotlinx.coroutines.CoroutineScope

class ComposedModifierLambda(
    val state: Any,
    val type: Int
) : (Any?, Any?, Any?) -> Any? {

    // Makes the content draggable vertically, remembering both callbacks per holder.
    @Suppress("UNCHECKED_CAST")
    private fun ComposedModifier(
        modifier: Modifier,
        composer: s_2
    ): Modifier {
        composer.Y(1678799523)
        val orientation = Orientation.Vertical
        val holder = state as z_2
        composer.Y(1157296644)
        val deltaChanged = composer.f(holder)
        var onDelta = composer.L()
        // The delta callback is rebuilt and stored through i0 only when f(holder) returns true or
        // the value cached by L() is o_2.a; otherwise the instance from an earlier call is reused,
        // so it stays the same object across calls.
        if (deltaChanged || onDelta === o_2.a) {
            onDelta = DragDeltaLambda(holder, 3)
            composer.i0(onDelta)
        }
        composer.p(false)
        val draggableState = n0_2.b(composer, onDelta as (Float) -> Unit)
        composer.Y(1157296644)
        val stoppedChanged = composer.f(holder)
        var onDragStopped = composer.L()
        // The stop callback is cached the same way; it is a DragSuspendLambda that flings the
        // holder's FloatPairAnimatable when a drag ends.
        if (stoppedChanged || onDragStopped === o_2.a) {
            onDragStopped = DragSuspendLambda(holder)
            composer.i0(onDragStopped)
        }
        composer.p(false)
        val result = n0_2.a(
            modifier,
            draggableState,
            orientation,
            true,
            false,
            onDragStopped as suspend (CoroutineScope, Float) -> Unit,
            false,
            184
        )
        composer.p(false)
        return result
    }

    // Measures the content with the given constraints and places it with the held value.
    private fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val width = placeable.width
        val height = placeable.height
        val placementBlock = androidx.compose.ui.graphics.q_2(2, placeable, state as g0_2)
        // The layout takes the child's measured size unchanged.
        return scope.layout(
            width,
            height,
            emptyMap(),
            placementBlock
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (type) {
            0 -> ComposedModifier(
                p1 as Modifier,
                p2 as s_2
            )
            else -> measure(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
        }
    }
}
