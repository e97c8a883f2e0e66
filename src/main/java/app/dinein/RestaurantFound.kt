/*
 * Dine-in result for a located restaurant whose store status counts as open.
 */
package app.dinein

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant

data class RestaurantFound(
    val restaurant: Restaurant
) : DineInBaseModel()
