/*
 * Location event holding the restaurant that LocationSelectionJob passes to its resultHandler
 * callback.
 */
package app.callbacks2

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

data class ConfirmLocationChange(val restaurant: RestaurantDisplayModel) : LocationEventBase()
