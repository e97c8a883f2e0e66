package app.ordertime

import app.account.CartRepository
import app.cart3.DeliveryMode
import app.graphql.AvailableOrderTimes
import app.graphql.AvailableOrderTimesQuery
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import com.selnonex.dairyqueen.features.cart.ordertime.AvailableOrderTimes as OrderTimesOfDay

private val DAY_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
private val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")

/**
 * The days and times the in-progress cart's restaurant takes orders for, from the ordering API's
 * AvailableOrderTimes, for [deliveryMode] (the cart's own mode when null). Each day becomes a
 * [RestaurantHour] from its first to its last time, and its times the times of day the sheet offers.
 * Without a cart, or when the API answers with errors, it throws [CartRepository.CartException].
 */
internal suspend fun CartRepository.getAvailableTimes(deliveryMode: DeliveryMode?): List<OrderTimesOfDay> {
    val inProgressCart = currentCart() ?: throw CartRepository.CartException("No cart in progress")
    val restaurant = inProgressCart.restaurant
    val query = AvailableOrderTimesQuery(
        CartRepository.handoffMethod(deliveryMode ?: inProgressCart.cart.deliveryMode),
        restaurant.utcOffset.toDouble(),
        restaurant.restaurantId,
    )
    val response = wc.b_2(operationsClient, query).a()
    val data = response.c
    val days = data?.availableOrderTimes
        ?: throw CartRepository.CartException(
            response.d?.joinToString { it.message } ?: "availableOrderTimes returned no times",
            response.d,
        )
    return days.filterNotNull().mapNotNull { day ->
        val date = LocalDate.parse(day.day ?: return@mapNotNull null, DAY_FORMAT)
        val times = day.times.orEmpty().filterNotNull().map { LocalDateTime.parse(it, TIME_FORMAT) }
        val start = times.firstOrNull() ?: date.atStartOfDay()
        OrderTimesOfDay(RestaurantHour(start, times.lastOrNull() ?: start, date.dayOfWeek), times.map { it.toLocalTime() })
    }
}
