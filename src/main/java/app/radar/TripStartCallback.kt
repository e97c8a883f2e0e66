/*
 * Turns Radar's callback-based trip start into a suspend result: one onComplete resumes the
 * waiting caller with TripStarted or a CartEmptyState.
 */
package app.radar

import app.geofence2.CartEmptyState
import app.geofence2.StartTripResult
import app.geofence2.TripStarted
import io.radar.sdk.Radar
import io.radar.sdk.model.RadarEvent
import io.radar.sdk.model.RadarTrip
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Hands Radar's answer to a trip start on to the suspended caller. */
class TripStartCallback(
    private val continuation: Continuation<StartTripResult>
) : Radar.RadarTripCallback {

    override fun onComplete(status: Radar.RadarStatus, trip: RadarTrip?, events: Array<RadarEvent>?) {
        // A continuation can be resumed only once, so a second onComplete would throw; any
        // non-success status becomes CartEmptyState carrying the status name.
        continuation.resume(
            if (status == Radar.RadarStatus.SUCCESS) TripStarted else CartEmptyState(status.name)
        )
    }
}
