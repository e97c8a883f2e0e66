package app.orderstate

/**
 * The order state over five collaborators; what they are depends on the builder
 * (DependencyFactory.createFavoriteOrderState: the favorites and cart repositories, the locale
 * provider, the favorites tracker and the favorite-order observer; createLiveDispatchState: the
 * cart repository, the payment use case, the remote-config source, the delivery use case and the
 * user's profile state).
 */
class FavoriteOrderState(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
)
