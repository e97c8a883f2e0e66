package app.geofence2

import android.location.Location
import app.location3.NearbyRestaurantChecker
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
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
    suspend fun reverseGeocode2(location: Location): SearchLocation? = suspendCancellableCoroutine { continuation ->
        Radar.reverseGeocode(location, null,
            object : Radar.RadarGeocodeCallback {
                override fun onComplete(status: Radar.RadarStatus, addresses: Array<RadarAddress>?) {
                    // Only the first address is kept.
                    continuation.resume(addresses?.firstOrNull()?.toSearchLocation())
                }
            }
        )
    }

    /** The travel mode trips to a restaurant are tracked in. */
    val routeMode: Radar.RadarRouteMode
        get() = travelMode

    /** The search location of the address at [location]: the device's place, found by location. */
    suspend fun reverseGeocode(location: Location): SearchLocation? = reverseGeocode2(location)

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

/** The address as a search location found from the device's location. */
internal fun RadarAddress.toSearchLocation(): SearchLocation = SearchLocation(
    LatLng(coordinate.latitude, coordinate.longitude),
    countryCode,
    stateCode,
    formattedAddress,
    AnalyticsLocationSearchMethod.LocationEnabled,
    0
)
