/*
 * Dine-in result for a located restaurant whose store status is not open.
 */
package app.dinein

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant

data class ClosedRestaurantFound(val restaurant: Restaurant) : DineInBaseModel()
