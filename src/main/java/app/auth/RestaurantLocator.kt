/*
 * Finds restaurants near a location. invoke uses the device's last known location when none is
 * given. resolveLocation reverse-geocodes it through radarAdapter, retrying with fallbackSearch
 * under a 15-second limit if that throws, and passes the resulting SearchLocation to
 * searchRestaurants, which asks the repository for restaurants within the radius. A missing
 * location or missing coordinates gives LocationEmptyResult. Failures are reported to Insights and
 * returned as LocationErrorResult, carrying the search location when one was resolved.
 */
package app.auth

import android.location.Location
import app.account.AmenitiesRepository
import app.geofence2.RadarSearchClient
import app.location3.NearbyRestaurantChecker
import app.netstate.Insights
import app.support.GeocodeHelper
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

class RestaurantLocator constructor(
    private val restaurantRepository: AmenitiesRepository,
    private val userLocationService: NearbyRestaurantChecker,
    private val radarAdapter: RadarSearchClient,
    private val fallbackSearch: GeocodeHelper,
    val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun resolveLocation(location: Location?, radius: Int): NearbyLocationResult {
        return if (location == null) {
            LocationEmptyResult(th = Throwable("Search location is null"))
        } else {
            // Declared outside the try so the error branch can return it; it stays null when both
            // geocoders fail.
            var result: SearchLocation? = null
            try {
                result = try {
                    radarAdapter.reverseGeocode2(location)
                } catch (throwable: Throwable) {
                    Insights.reportThrowable(
                        th = throwable,
                        caller = NearbyLocationGetSearchLocation.GET_SEARCH_LOCATION
                    )
                    // If the fallback takes longer than 15 seconds, withTimeout throws, and the
                    // outer catch returns LocationErrorResult with a null search location.
                    withTimeout(
                        timeout = 15.seconds,
                        block = { fallbackSearch.reverseGeocode(location) }
                    )
                }
                // searchRestaurants catches its own errors, so the outer catch mainly sees
                // geocoding failures.
                searchRestaurants(searchLocation = result, radius = radius)
            } catch (th2: Throwable) {
                Insights.reportThrowable(
                    th = th2,
                    caller = NearbyLocationGetRestaurants.GET_RESTAURANTS_FROM_LOCATION
                )
                LocationErrorResult(searchLocation = result, th = th2)
            }
        }
    }

    suspend fun searchRestaurants(searchLocation: SearchLocation?, radius: Int): NearbyLocationResult {
        val latLng = searchLocation?.latLng
        // A geocoded place without coordinates cannot be searched, so it is reported as empty
        // rather than as an error.
        if (searchLocation == null || latLng == null) {
            return LocationEmptyResult(th = Throwable("Search location Lat/Long is null"))
        }
        return try {
            LocationSuccessResult(
                searchLocation = searchLocation,
                restaurants = restaurantRepository.fetchNearbyRestaurants(
                    latLng = latLng,
                    countryCode = searchLocation.countryCode,
                    distance = radius
                )
            )
        } catch (th: Throwable) {
            Insights.reportThrowable(
                th = th,
                caller = GetNearbyRestaurantsFromSearchLocation.GET_NEARBY_RESTAURANTS_FROM_SEARCH_LOCATION
            )
            // Keeps the resolved search location, so callers still have the place even when the
            // restaurant lookup failed.
            LocationErrorResult(searchLocation = searchLocation, th = th)
        }
    }

    /**
     * The nearby search as its callers run it: around [location], or around the device's last
     * known location when none is given, within [radius]. With [filterForClosestRestaurantToUser]
     * the restaurants found come closest first.
     */
    suspend operator fun invoke(
        location: Location? = null,
        radius: Int = DEFAULT_SEARCH_RADIUS,
        filterForClosestRestaurantToUser: Boolean = false,
    ): NearbyLocationResult {
        // When both the argument and the last known location are null, resolveLocation returns
        // LocationEmptyResult.
        val result = resolveLocation(location ?: userLocationService.getLastLocation(), radius)
        return if (filterForClosestRestaurantToUser && result is LocationSuccessResult) {
            // Sorts ascending by distance, e.g. 3.2, 0.8 and 1.5 become 0.8, 1.5, 3.2; error and
            // empty results pass through unsorted.
            result.copy(restaurants = result.restaurants.sortedBy { it.distance })
        } else {
            result
        }
    }

    companion object {
        /** The search radius the map search uses too. */
        const val DEFAULT_SEARCH_RADIUS = 50
    }
}
