package app.session

/**
 * The session's state holder over six collaborators; what they are depends on the builder
 * (DependencyFactory.createSessionState: the ordering use case and the user, cart, redeemables,
 * in-progress order and favorites repositories; createFavoriteState: the cart and favorites
 * repositories, the order locator, the Radar use case, the order task handler and the cart location
 * use case).
 */
class SessionState(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
)
