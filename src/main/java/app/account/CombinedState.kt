package app.account

import app.geofence2.RadarState
import app.store2.DispatchOrderInfo
import com.selnonex.dairyqueen.common.domain.order.Order

// Class to combine the 3 states.
data class CombinedState(
    val order: Order?,
    val radarState: RadarState?,
    val dispatchOrderInfo: DispatchOrderInfo?
) {
    /** The parts under the names the combined-state collector reads. */
    val pickupStatus: RadarState? get() = radarState
    val pickupTime: DispatchOrderInfo? get() = dispatchOrderInfo
}
