package app.restaurant

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

/**
 * Open, closing or closed state of a restaurant or one of its handoff methods.
 */
typealias OpenStatus = RestaurantDisplayModel.OpenStatus
