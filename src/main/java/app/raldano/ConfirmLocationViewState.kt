/*
 * Wraps the restaurant display model that the confirmation dialog shows.
 */
package app.raldano

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

data class ConfirmLocationViewState(
    val restaurantDisplayModel: RestaurantDisplayModel,
)
