package app.support

import android.location.Location
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation

/**
 * Reverse geocoding as a suspend call: the fallback search of RestaurantLocator calls it when Radar fails.
 * GeocodeHelper (Java) implements it.
 */
interface SuspendGeocoder {
    /** The first address the platform geocoder finds at [location], or null when it finds none. */
    suspend fun reverseGeocode(location: Location): SearchLocation?
}
