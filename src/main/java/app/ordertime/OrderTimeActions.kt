/*
 * Bundles the order-time picker's callbacks: choose ASAP or later, pick a time or a restaurant
 * day, save, dismiss, and acknowledge an event.
 */
package app.ordertime

import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import java.time.LocalTime

data class Actions(
    val selectAsap: () -> Unit,
    val selectLater: () -> Unit,
    val selectTime: (time: LocalTime) -> Unit,
    val selectDate: (date: RestaurantHour) -> Unit,
    val saveChanges: () -> Unit,
    val dismiss: () -> Unit,
    val markEventHandled: (OrderTimeEvent) -> Unit
)
