/*
 * PointerEventLambda runs a pointer-input routine chosen by mode and reports to callback. Mode 0
 * loops, sending on every Initial-pass event whether the pointer is not pressed. Any other mode
 * handles one press: it consumes the down, reports its position as an Offset, then waits on the
 * Main pass and consumes the up if one arrives.
 */
package app.compat.util

import app.geometry.Offset
import app.motion.PointerEventHelper
import app.pointer.AwaitPointerScope
import app.pointer.PointerEvent
import app.pointer.PointerEventPass
import app.pointer.PointerInputResult
import app.ui2.FontStyleResolver
import app.ui2.PointerEventChecks

class PointerEventLambda(
    val mode: Int,
    val callback: (Any?) -> Unit,
) : suspend (AwaitPointerScope) -> Any? {

    override suspend fun invoke(scope: AwaitPointerScope): Any? {
        when (mode) {
            0 -> {
                // The loop has no break, so it only ends through an exception thrown by the await
                // or by the callback.
                while (true) {
                    val event = scope.awaitPointerEvent(PointerEventPass.Initial) as PointerInputResult
                    callback(!PointerEventChecks.isPressed(event))
                }
            }
            else -> {
                val down = FontStyleResolver.awaitFirstDown(scope) as PointerEvent
                down.consume()
                val position = down.position
                callback(Offset(position))
                val up = PointerEventHelper.awaitUpOrCancellation(scope, PointerEventPass.Main) as PointerEvent?
                if (up != null) {
                    up.consume()
                }
                return Unit
            }
        }
    }
}
