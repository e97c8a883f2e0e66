package app.auth

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation

/**
 * The restaurants found around [searchLocation]; the list may be empty.
 */
data class LocationSuccessResult(
    val searchLocation: SearchLocation,
    val restaurants: List<Restaurant>,
) : NearbyLocationResult()
