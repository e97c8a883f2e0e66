package app.summary

/** The order summary's helper: the user location service, the store repository and the Radar adapter. */
class OrderSummaryHelper(
    @JvmField val userLocationService: Any?,
    @JvmField val storeRepository: Any?,
    @JvmField val radarAdapter: Any?,
)
