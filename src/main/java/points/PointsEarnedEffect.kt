/*
 * Runs as the suspend body of an effect: each time it is invoked it reads the camera screen's
 * capture state and passes a PointsSuccess's points to the success callback.
 */
package points

import app.scanreceipt.CameraScanUiState
import app.scanreceipt.PointsSuccess
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The receipt camera screen's effect ([kind] 2) on each new capture state: the points earned open their screen. */
class PointsEarnedEffect(
    private val state: CameraScanUiState,
    private val onPointsEarnedSuccess: Function1<*, *>,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val block: suspend () -> Unit = {
            val captured = state.captureState
            @Suppress("UNCHECKED_CAST")
            if (captured is PointsSuccess) (onPointsEarnedSuccess as Function1<Any?, Any?>).invoke(captured.points)
        }
        // The second argument is the caller's continuation. The block contains no suspend calls,
        // so starting it on that continuation returns its Unit result at once.
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }
}
