package app.cart2

/**
 * A cart operation the cart screen is waiting on (the view model's pending action): while one is
 * set, the cart state carries it as in progress.
 */
typealias CartLoadLambda = suspend () -> Unit
