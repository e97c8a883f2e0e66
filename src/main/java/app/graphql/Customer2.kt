package app.graphql


/** As OrderHistoryAdapter reads it. */
data class Customer2(
    val orderHistory: List<OrderHistory?>?,
)
