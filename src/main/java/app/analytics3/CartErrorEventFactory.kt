package app.analytics3

/**
 * The favorites sync's error event source (DependencyFactory's createFavoriteSyncUseCase): the
 * filter and the personalization sender it is built with.
 */
class CartErrorEventFactory(
    @JvmField val filter: Any?,
    @JvmField val sender: Any?,
)
