package app.cart2

/**
 * The cart passed its check before checkout: the cart screen's effect hands it to CartActions.onCheckoutSuccess
 * (the fragment's onNavigateToCheckout) and marks it handled, like the cart's other one-time messages.
 */
object CheckoutValidated : CartNotification() {
    override fun toString(): String = "CheckoutValidated"
}
