package app.cart2

/**
 * The cart screen's content: the whole initialized screen, or only a subtotal ([Default]).
 */
sealed class CartErrorType
