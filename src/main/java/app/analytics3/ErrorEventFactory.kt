package app.analytics3

/**
 * The cart screen's error event source that its tracker carries (DependencyFactory's
 * createCartController): the content repository, the analytics bridge, the analytics properties
 * enricher and the order locator.
 */
class ErrorEventFactory(
    @JvmField val contentRepository: Any?,
    @JvmField val analyticsBridge: Any?,
    @JvmField val propertiesEnricher: Any?,
    @JvmField val orderLocator: Any?,
)
