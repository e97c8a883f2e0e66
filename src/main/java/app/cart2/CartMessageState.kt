package app.cart2

/**
 * The message the cart shows above its lines (the content's `messageState`, read from the view model's
 * [CartViewModel.cartMessageState]): [FarAway] while the user seems far from the cart's restaurant (the initial
 * load's distance check, [CartViewModel.isFarAway]) until its close (CartActions.onFarAwayBannerDismissed), else
 * [None].
 */
sealed class CartMessageState {
    /** The user looks far from the restaurant the cart orders from: "is this the right store?". */
    object FarAway : CartMessageState()

    /** Nothing to say. */
    object None : CartMessageState()
}
