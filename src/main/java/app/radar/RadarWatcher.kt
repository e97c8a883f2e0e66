package app.radar

/**
 * Watches the order's Radar trip: the order and cart repositories and the kind (0: live dispatch,
 * 1: the tracker, 2: the watcher).
 */
class RadarWatcher(
    @JvmField val orderRepository: Any?,
    @JvmField val cartRepository: Any?,
    @JvmField val kind: Int,
)
