package app.holder

/**
 * The order-again tracker's error sources, in the order its error event reads them: the
 * messages' resources ([first]), the account status ([second]) and the reward points ([third]).
 */
class DependencyHolder(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
)
