package app.account

/**
 * Outcome of a cart request.
 */
sealed class CartResult
