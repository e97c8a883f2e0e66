/*
 * Finds the restaurant the user is in for dine-in. It checks location permission and services,
 * then suspends on a single Radar.trackOnce call, whose geofence result gives a restaurant id. It
 * loads that restaurant from the repository and classifies it by store status.
 * lookUpDineInLocation maps the same outcomes onto the sheet's location results.
 */
package app.dinein

import io.radar.sdk.Radar
import app.geofence2.GeofenceDisabled
import app.geofence2.GeofenceNotFound
import app.geofence2.GeofenceResult
import app.geofence2.GeofenceSuccess
import app.geofence2.RadarSearchClient
import app.geofence2.UnknownErrorState
import app.location.UserLocationService
import app.restaurants.RestaurantRepository
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import kotlinx.coroutines.suspendCancellableCoroutine

class RestaurantLookup(
    private val userLocationService: UserLocationService,
    private val restaurantRepository: RestaurantRepository,
    private val radarAdapter: RadarSearchClient
) {
    suspend fun findRestaurant(): DineInBaseModel {
        // Permission is checked before location services, so a user with neither gets
        // PermissionNotGranted rather than LocationUnavailable.
        if (!userLocationService.hasLocationPermission()) {
            return PermissionNotGranted
        }
        if (!userLocationService.isLocationEnabled()) {
            return LocationUnavailable
        }
        // Resolve the current geofence through the location callback
        val result = suspendCancellableCoroutine<GeofenceResult> { continuation ->
            Radar.trackOnce(GeofenceTrackCallback(continuation))
        }
        // A disabled geofence is reported the same way as disabled location services; only a
        // successful geofence goes on to the repository.
        val restaurantId = when (result) {
            GeofenceNotFound -> return RestaurantNotFound
            GeofenceDisabled -> return LocationUnavailable
            is GeofenceSuccess -> result.restaurantId
            is UnknownErrorState -> return LookupFailed
        }
        val restaurant: Restaurant = restaurantRepository.getRestaurant(restaurantId)
        val status = restaurant.storeStatus
        // Open, ClosingSoon and OpenUntil all count as open; any other status yields
        // ClosedRestaurantFound.
        if (status != StoreStatus.Open && status !is StoreStatus.ClosingSoon && status !is StoreStatus.OpenUntil) {
            return ClosedRestaurantFound(restaurant)
        }
        return RestaurantFound(restaurant)
    }

    /**
     * The same lookup as findRestaurant, told as the dine-in sheet's location result.
     */
    suspend fun lookUpDineInLocation(): DineInLocationResult = when (val found = findRestaurant()) {
        // The else branch maps LookupFailed, and any other base model, to UnknownLocationError.
        PermissionNotGranted -> LocationPermissionDenied
        LocationUnavailable -> LocationError
        RestaurantNotFound -> NoGeofenceFound
        is RestaurantFound -> DineInLocationFound(found.restaurant)
        is ClosedRestaurantFound -> ClosedLocationFound(found.restaurant)
        else -> UnknownLocationError
    }
}
