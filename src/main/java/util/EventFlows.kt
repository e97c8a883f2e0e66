package util

import app.cart2.CartNotification
import eventstream.EventStream
import kotlinx.collections.immutable.toImmutableList

/** The cart content's conversion of the view model's current messages into the effect's [EventStream]. */
object EventFlows {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fromList(events: List<*>?): EventStream = (events.orEmpty() as List<CartNotification>).toImmutableList()
}
