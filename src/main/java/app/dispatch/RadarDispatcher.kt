package app.dispatch

/**
 * Dispatches the order's Radar events: the order and cart repositories, the fee-disclaimer
 * repository, the session manager and the kind (0 or 1).
 */
class RadarDispatcher(
    @JvmField val orderRepository: Any?,
    @JvmField val cartRepository: Any?,
    @JvmField val disclaimerRepository: Any?,
    @JvmField val sessionManager: Any?,
    @JvmField val kind: Int,
)
