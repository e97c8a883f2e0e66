package app.dinein

import android.location.Location
import app.geofence2.GeofenceDisabled
import app.geofence2.GeofenceNotFound
import app.geofence2.GeofenceResult
import app.geofence2.GeofenceSuccess
import app.geofence2.UnknownErrorState
import com.selnonex.dairyqueen.common.permissions.DqLocation
import io.radar.sdk.Radar
import io.radar.sdk.model.RadarEvent
import io.radar.sdk.model.RadarUser
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the dine-in geofence lookup (RestaurantLookup) with Radar's track-once answer, read as
 * the merged location callback (app.callbacks.RadarLocationCallback.onTrackOnce) reads it: no
 * position or no answer gives GeofenceDisabled, no geofence with an external id GeofenceNotFound,
 * the first geofence with an external id GeofenceSuccess for that restaurant, and a failure while
 * reading the answer UnknownErrorState. The continuation always resumes with a result.
 */
class GeofenceTrackCallback(
    private val continuation: CancellableContinuation<GeofenceResult>
) : Radar.RadarTrackCallback {

    override fun onComplete(
        status: Radar.RadarStatus,
        location: Location?,
        events: Array<RadarEvent>?,
        user: RadarUser?,
    ) {
        val result = runCatching {
            if (location == null || user == null) {
                GeofenceDisabled
            } else {
                // The external id of a restaurant's geofence is its restaurant id.
                user.geofences?.firstNotNullOfOrNull { it.externalId }
                    ?.let { GeofenceSuccess(DqLocation(location), it) }
                    ?: GeofenceNotFound
            }
        }.getOrElse {
            UnknownErrorState(Throwable("Radar Track Once Failure ${status.name}: ${it.message}"))
        }
        continuation.resumeWith(Result.success(result))
    }
}
