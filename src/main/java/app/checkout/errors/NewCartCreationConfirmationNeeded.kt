/*
 * Event holding the chosen restaurant and the ordering-ahead flag, posted when creating a new cart
 * needs confirmation.
 */
package app.checkout.errors

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

data class NewCartCreationConfirmationNeeded(
    val restaurant: RestaurantDisplayModel,
    val isScheduleAhead: Boolean
) : ErrorMessageHolder()
