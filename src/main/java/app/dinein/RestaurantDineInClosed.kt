/*
 * UI state for a found restaurant that is closed for dine-in.
 */
package app.dinein

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

data class RestaurantDineInClosed(
    val restaurantDisplayModel: RestaurantDisplayModel
) : DineInUiState()
