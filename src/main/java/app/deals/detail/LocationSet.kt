package app.deals.detail

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant

/**
 * Cart event carrying the nearest restaurant chosen for the cart.
 */
data class LocationSet(val nearestLocation: Restaurant) : CartEvent()
