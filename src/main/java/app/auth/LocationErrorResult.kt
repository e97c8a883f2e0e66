package app.auth

import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation

/**
 * Geocoding or the restaurant search failed with [th]; [searchLocation] is the location resolved
 * so far, if any.
 */
data class LocationErrorResult(
    val searchLocation: SearchLocation?,
    val th: Throwable,
) : NearbyLocationResult() {
    val throwable: Throwable
        get() = th
}
