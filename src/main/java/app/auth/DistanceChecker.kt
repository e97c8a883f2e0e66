/*
 * Tells whether a location is more than five miles from the in-progress cart's restaurant. It
 * answers false both for a null location and for a missing cart, so those cases look the same as
 * being near.
 */
package app.auth

import android.location.Location
import app.account.CartRepository

class DistanceChecker(
    private val cartRepository: CartRepository
) {
    var hasCachedResult = false
    var cachedResult = false

    suspend fun isFarFromRestaurant(location: Location?): Boolean {
        if (location == null) {
            return false
        }
        val inProgressCart = cartRepository.refreshInProgressCart(false) ?: return false
        val restaurant = inProgressCart.restaurant
        val restaurantLocation = Location("")
        // For example, 9000 m from the restaurant is about 5.59 miles, so the result is true.
        restaurantLocation.latitude = restaurant.latLng.latitude
        restaurantLocation.longitude = restaurant.latLng.longitude
        // Distance in meters converted to miles (1609.34 m per mile); far means more than 5 miles.
        return location.distanceTo(restaurantLocation) / 1609.34 > 5
    }
}
