package app.location2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.compose.bridge.a0_2

/**
 * Mode 0 passes the given index to the matching click callback of [state];
 * any other mode sets the content description and role on a semantics receiver.
 */
class LocationEventHandler(
    val state: LocationWithDispatch,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The argument must be an Int in mode 0 and a SemanticsPropertyReceiver otherwise; a mismatch throws
        // ClassCastException.
        when (mode) {
            0 -> {
                // Index 0 goes to pickup, 1 to dispatch; every other index falls back to onClick.
                when (p1 as Int) {
                    0 -> {
                        state.onClickPickup()
                    }
                    1 -> {
                        state.onClickDispatch()
                    }
                    else -> {
                        state.onClick()
                    }
                }
            }
            else -> {
                val receiver = p1 as SemanticsPropertyReceiver
                a0_2.e(receiver, state.contentDescription)
                a0_2.i(receiver, 0)
            }
        }
    }
}
