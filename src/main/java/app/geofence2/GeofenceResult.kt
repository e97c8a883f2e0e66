package app.geofence2

import com.selnonex.dairyqueen.common.permissions.DqLocation

/**
 * What one Radar track-once call says about the device's position: inside a restaurant's
 * geofence, in none, no position at all, or a failure.
 */
sealed class GeofenceResult

/** The device is inside the geofence of the restaurant [storeId], at [dqLocation]. */
data class GeofenceSuccess(
    val dqLocation: DqLocation,
    val storeId: String
) : GeofenceResult() {
    /** The restaurant whose geofence the device is in. */
    val restaurantId: String
        get() = storeId
}

/** Radar gave no position or no answer, so no geofence could be checked. */
object GeofenceDisabled : GeofenceResult() {
    override fun toString(): String = "GeofenceDisabled"
}

/** The device is in no restaurant's geofence. */
object GeofenceNotFound : GeofenceResult() {
    override fun toString(): String = "GeofenceNotFound"
}

/** The track-once call failed with [throwable]. */
data class UnknownErrorState(val throwable: Throwable) : GeofenceResult()

/** No restaurant's geofence holds the device, as the location callback names it. */
typealias GeofenceNotTracked = GeofenceNotFound

/** No position to check, as the location callback names it. */
typealias GeofenceEmpty = GeofenceDisabled
