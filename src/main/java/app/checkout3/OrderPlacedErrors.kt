package app.checkout3

import app.compose.AnimatedBoolean

/**
 * What a failed step of OrderPlacementHandler.onOrderPlaced is reported under (X.INSTANCE): the
 * order's log line, its analytics, the in-progress order, the manual fire, the delivery tracking
 * and the cart's removal.
 */
class OrderPlacedLogError private constructor() {
    override fun toString() = "OrderPlacedLog"
    companion object { @JvmField val INSTANCE = OrderPlacedLogError() }
}

class OrderAnalyticsError private constructor() {
    override fun toString() = "OrderAnalytics"
    companion object { @JvmField val INSTANCE = OrderAnalyticsError() }
}

class InProgressOrderError private constructor() {
    override fun toString() = "InProgressOrder"
    companion object { @JvmField val INSTANCE = InProgressOrderError() }
}

class ManualFireError private constructor() {
    override fun toString() = "ManualFire"
    companion object { @JvmField val INSTANCE = ManualFireError() }
}

class DispatchTrackingError private constructor() {
    override fun toString() = "DispatchTracking"
    companion object { @JvmField val INSTANCE = DispatchTrackingError() }
}

class OrderCleanupError private constructor() {
    override fun toString() = "OrderCleanup"
    companion object { @JvmField val INSTANCE = OrderCleanupError() }
}

/** A submitted order's result as its purchase event reads it: how it was paid. */
fun interface CheckoutResult {
    fun details(): AnimatedBoolean
}
