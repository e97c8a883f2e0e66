package orderhistory

import kotlinx.serialization.Serializable

/** The order history screen. */
@Serializable
object OrderHistoryRoute
