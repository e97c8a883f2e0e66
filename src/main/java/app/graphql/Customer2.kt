package app.graphql

import app.graphql.UserDeliveryAddress

/** As OrderHistoryAdapter reads it. */
data class Customer2(
    val orderHistory: List<UserDeliveryAddress?>?,
)
