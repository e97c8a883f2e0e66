package app.location3

import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.permissions.hasPermissions
import app.settings3.AppPreferences
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.permissions.DqLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.netstate.Insights
import io.radar.sdk.Radar
import io.radar.sdk.model.RadarRoutes
import java.util.EnumSet
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class NearbyRestaurantChecker(
    private val context: Context,
    private val locationSettings: LocationSettings,
    private val sharedPreferenceManager: AppPreferences,
    radar: LocationCallbacks,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    private val locationService: JsonAdapter<DqLocation> =
        Moshi.Builder().build().adapter(DqLocation::class.java)

    /**
     * Returns the last known fix, using GPS when fine permission is held and the network provider
     * otherwise. Returns null when no location permission is held or location services are off.
     */
    suspend fun getLastLocation(): Location? {
        return withContext(coroutineDispatcher) {
            val task = fun (): Location? {
                val provider =
                    if (hasFineLocationPermission()) {
                        LocationManager.GPS_PROVIDER
                    } else LocationManager.NETWORK_PROVIDER
                // getLastKnownLocation throws SecurityException without permission, so the
                // permission check must stay ahead of the call.
                if (hasLocationPermission() && locationSettings.isLocationServicesEnabled) {
                    return (context.getSystemService("location") as LocationManager).getLastKnownLocation(
                        provider
                    )
                }
                return null
            }
            task()
        }
    }

    /**
     * Straight-line distance in metres from the last known fix. Returns null when there is no
     * permission or no fix.
     */
    suspend fun computeDistanceToRestaurant(restaurant: Restaurant): Float? {
        if (!hasLocationPermission()) return null
        val lastLocation = getLastLocation() ?: return null
        // distanceTo reads only latitude and longitude here.
        val restaurantLocation = Location("").apply {
            latitude = restaurant.latLng.lat
            longitude = restaurant.latLng.lng
        }
        return withContext(coroutineDispatcher) { lastLocation.distanceTo(restaurantLocation) }
    }

    fun hasLocationPermission(): Boolean {
        return context.hasPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                context.hasPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun hasFineLocationPermission(): Boolean {
        return context.hasPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** The stored values, where the last known user location is cached. */
    val preferences: AppPreferences
        get() = sharedPreferenceManager

    /** Reads and writes the cached user location. */
    val locationAdapter: JsonAdapter<DqLocation>
        get() = locationService

    /**
     * The user's location as last cached by the app (under "cachedUserLocation"), or null when
     * none is stored or it cannot be read.
     */
    val currentLocation: DqLocation?
        get() = sharedPreferenceManager.sharedPreferences.getString("cachedUserLocation", null)
            ?.let { runCatching { locationService.fromJson(it) }.getOrNull() }

    /** True when a user location is cached. */
    fun hasLocation(): Boolean = currentLocation != null

    /** The device's last known fix, as the store-locale lookup reads it; see [getLastLocation]. */
    suspend fun currentLocation(): Location? = getLastLocation()

    /** The last known fix, as the place lookups read it; see [getLastLocation]. */
    suspend fun lastLocation(): Location? = getLastLocation()

    /** True while the system's location services are on. */
    fun isLocationEnabled(): Boolean = locationSettings.isLocationServicesEnabled

    /** True when the app may read the location and the system's location services are on. */
    fun isLocationAvailable(): Boolean = hasLocationPermission() && isLocationEnabled()

    /**
     * The driving time in minutes from the last known fix to [restaurant], as Radar routes it.
     * Null without permission, without a fix, or when routing fails (the failure is reported).
     */
    suspend fun fetchNearbyRestaurants(restaurant: Restaurant): Double? {
        if (!hasLocationPermission()) return null
        val origin = getLastLocation() ?: return null
        val destination = Location("").apply {
            latitude = restaurant.latLng.lat
            longitude = restaurant.latLng.lng
        }
        return try {
            suspendCancellableCoroutine { continuation ->
                Radar.getDistance(
                    origin,
                    destination,
                    EnumSet.of(Radar.RadarRouteMode.CAR),
                    Radar.RadarRouteUnits.IMPERIAL,
                    object : Radar.RadarRouteCallback {
                        override fun onComplete(status: Radar.RadarStatus, routes: RadarRoutes?) {
                            if (!continuation.isActive) return
                            continuation.resume(
                                if (status == Radar.RadarStatus.SUCCESS) routes?.car?.duration?.value else null
                            )
                        }
                    }
                )
            }
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            Insights.reportThrowable(e, GetTravelTime.INSTANCE)
            null
        }
    }
}
