package app.deals.detail

import app.auth.NearbyLocationResult
import app.auth.RestaurantLocator

/** The restaurants near the device's last known location, closest first (for redeeming a deal in store). */
suspend fun RestaurantLocator.searchNearbyLocations(): NearbyLocationResult =
    invoke(filterForClosestRestaurantToUser = true)
