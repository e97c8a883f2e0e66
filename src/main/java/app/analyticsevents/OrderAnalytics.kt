package app.analyticsevents

import app.analytics3.AnalyticsBridge
import app.analytics3.AnalyticsEvent
import app.cart3.InProgressCart
import app.compose.AnimatedBoolean
import com.selnonex.dairyqueen.common.domain.order.Order

/** Builds a placed order's purchase event from the order, how it was paid and the cart it came from. */
fun interface AnalyticsEventFactory {
    fun build(order: Order, payment: AnimatedBoolean, cart: InProgressCart?): AnalyticsEvent
}

/** OrderPlacementHandler's analytics step: the purchase event's factory and the bridge it is sent through. */
class OrderAnalytics(val eventFactory: AnalyticsEventFactory, val tracker: AnalyticsBridge)

/** What a failed purchase event is reported under (AnalyticsEventError.INSTANCE). */
class AnalyticsEventError private constructor() {
    override fun toString() = "AnalyticsEvent"
    companion object { @JvmField val INSTANCE = AnalyticsEventError() }
}
