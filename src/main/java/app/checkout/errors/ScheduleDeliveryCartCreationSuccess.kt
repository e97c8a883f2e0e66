/*
 * Success event for a scheduled delivery cart, holding the restaurant and its order times, which
 * may be null.
 */
package app.checkout.errors

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

data class ScheduleDeliveryCartCreationSuccess(
    val restaurant: RestaurantDisplayModel,
    val availableOrderTimes: List<*>?,
) : ErrorMessageHolder()
