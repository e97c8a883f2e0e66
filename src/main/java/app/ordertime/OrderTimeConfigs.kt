package app.ordertime

import app.cart3.DeliveryMode
import app.cart3.TimeMode
import com.selnonex.dairyqueen.features.cart.ordertime.AvailableOrderTimes

/*
 * What the order time sheet may offer, from the cart's available times: ASAP only, ASAP or later
 * today, or ASAP, later today or a scheduled day. The view model publishes one of these and the
 * sheet draws its options from it.
 */

/**
 * No later time is available (no times, or the fetch failed), so only ASAP is offered.
 */
data class AsapAvailable(
    val deliveryMode: DeliveryMode,
    val timeMode: TimeMode,
    val orderTimes: List<AvailableOrderTimes>,
) : OrderTimeConfig(deliveryMode, timeMode, orderTimes)

/**
 * One day of times: ASAP or a time later today, picked from [times].
 */
data class AsapAndLaterTodayAvailable(
    val deliveryMode: DeliveryMode,
    val timeMode: TimeMode,
    val orderTimes: List<AvailableOrderTimes>,
    val times: List<ValueLabel>,
    val selectedTime: ValueLabel?,
) : OrderTimeConfig(deliveryMode, timeMode, orderTimes)

/**
 * Several days: ASAP, or a day from [days] and a time of that day from [times].
 */
data class AsapAndLaterTodayAndScheduledAvailable(
    val deliveryMode: DeliveryMode,
    val timeMode: TimeMode,
    val orderTimes: List<AvailableOrderTimes>,
    val days: List<ValueLabel>,
    val times: List<ValueLabel>,
    val selectedTime: ValueLabel?,
    val selectedDay: ValueLabel?,
) : OrderTimeConfig(deliveryMode, timeMode, orderTimes)
