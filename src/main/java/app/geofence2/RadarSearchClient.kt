package app.geofence2

import android.location.Location
import app.location3.NearbyRestaurantChecker
import io.radar.sdk.Radar
import io.radar.sdk.model.RadarAddress
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A client of the Radar geocoding and search APIs, using [locationSource] for the current location.
 */
class RadarSearchClient(
    private val locationSource: NearbyRestaurantChecker,
    radar: Radar
) {

    private final val travelMode = Radar.RadarRouteMode.CAR

    /**
     * Suspends on [Radar.reverseGeocode] for the given [location].
     */
    suspend fun reverseGeocode2(location: Location): RadarAddress? = suspendCancellableCoroutine { continuation ->
        Radar.reverseGeocode(location,
            object : Radar.RadarGeocodeCallback {
                override fun onComplete(status: Radar.RadarStatus, addresses: Array<RadarAddress>?) {
                    // Only the first address is kept.
                    continuation.resume(addresses?.firstOrNull())
                }
            }
        )
    }

    /**
     * Suspends on [Radar.autocomplete] for [query] near the last known location,
     * restricted to [layers] and to the US and Canada.
     */
    suspend fun autocomplete2(
        query: String,
        layers: List<String>
    ): RadarAddress? {
        // Read once before the request, so the search is biased toward this location.
        val location = locationSource.getLastLocation()
        return suspendCancellableCoroutine { continuation ->
            Radar.autocomplete(
                query = query,
                near = location,
                layers = layers.toTypedArray(),
                limit = 10,
                country = "US,CA",
                callback = object : Radar.RadarGeocodeCallback {
                    override fun onComplete(status: Radar.RadarStatus, addresses: Array<RadarAddress>?) {
                        continuation.resume(addresses?.firstOrNull())
                    }
                }
            )

        }
    }
}
