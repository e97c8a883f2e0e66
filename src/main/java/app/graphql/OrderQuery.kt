package app.graphql

import xc.r_2

/** The data of GetOrderQuery: the order read through OrderFragment, null when none matches. */
data class OrderQuery(
    val order: OrderData?,
) : r_2
