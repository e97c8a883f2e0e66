/*
 * DragGestureLambda waits up to timeoutMillis for a pointer event, then sorts the gesture into
 * Drag, Up or Cancel. Drag needs both a returned event and a startPosition that still holds a real
 * offset after the wait.
 */
package app.compat.util

import androidx.compose.foundation.layout.w2_2
import app.motion.TimeoutUtils
import app.pointer.AwaitPointerScope
import app.pointer.PointerEvent
import app.pointer.PointerEventUtils
import app.util.list.ListUtils
import kotlin.jvm.internal.Ref

class DragGestureLambda(
    val timeoutMillis: Long,
    val startPosition: Ref.LongRef,
) : suspend (AwaitPointerScope) -> ComposeLambdas {

    override suspend fun invoke(scope: AwaitPointerScope): ComposeLambdas {
        val change = TimeoutUtils.withTimeoutOrNull(scope, timeoutMillis, w2_2(startPosition, 16)) as PointerEvent?
        // 9205357640488583168L is the bit pattern of an unspecified offset
        return if (change != null && (startPosition.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            ComposeLambdas.Drag
        } else {
            // Without a drag, only the last change of the current event is checked, and an up is
            // consumed before reporting Up.
            val up = ListUtils.last(scope.node.currentEvent.changes) as PointerEvent
            if (PointerEventUtils.changedToUp(up)) {
                up.consume()
                ComposeLambdas.Up
            } else {
                ComposeLambdas.Cancel
            }
        }
    }
}
