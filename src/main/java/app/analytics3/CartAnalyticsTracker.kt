package app.analytics3

/**
 * The live-dispatch cart's analytics event source (DependencyFactory.createLiveDispatchState): the
 * price mappers, the order locator, the properties enrichers, the user, the mapper, the
 * favorite-order observer and the value provider.
 */
class CartAnalyticsTracker(
    @JvmField val formattedPriceMapper: Any?,
    @JvmField val orderLocator: Any?,
    @JvmField val propertiesEnricher: Any?,
    @JvmField val user: Any?,
    @JvmField val priceMapper: Any?,
    @JvmField val mapper: Any?,
    @JvmField val favoriteOrderObserver: Any?,
    @JvmField val valueProvider: Any?,
    @JvmField val redeemablesEnricher: Any?,
)
