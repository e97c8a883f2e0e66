package app.redeemables

/** The redeemables use case: the cart repository and the favorite-order observer. */
class RedeemableUseCase(
    @JvmField val cartRepository: Any?,
    @JvmField val favoriteOrderObserver: Any?,
)
