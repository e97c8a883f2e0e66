package app.analytics3

/**
 * The cart event source that the graph's numbered trackers carry (DependencyFactory's
 * createPreviousOrdersController and createProfileController): the content repository, the
 * mapper, the cart properties enricher, the analytics bridge, the order locator and the
 * analytics properties enricher, in the order the builder passes them (the profile tracker's
 * builder starts with the order locator). Unlike app.analytics.CartAnalyticsEventFactory, the
 * typed factory the cart screens call, this one is only held by its tracker.
 */
class CartAnalyticsEventFactory(
    @JvmField val slot0: Any?,
    @JvmField val slot1: Any?,
    @JvmField val slot2: Any?,
    @JvmField val slot3: Any?,
    @JvmField val slot4: Any?,
    @JvmField val slot5: Any?,
)
