package app.graphql

import xc.r_2

/**
 * The data of AvailableOrderTimesQuery: the order-time slots of each day. The list and each slot
 * may be null.
 */
data class AvailableOrderTimes(
    val availableOrderTimes: List<AvailableOrderTime?>?,
) : r_2
