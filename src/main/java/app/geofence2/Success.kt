package app.geofence2

import com.selnonex.dairyqueen.common.permissions.DqLocation

/**
 * A successful result, holding the user's current [DqLocation] and the associated
 * [geofenceExternalId].
 */
data class Success(
    val location: DqLocation,
    val geofenceExternalId: String
) : SessionEventWrapper() {

}
