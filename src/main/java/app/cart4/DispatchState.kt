package app.cart4

/**
 * Delivery details loaded for the cart.
 */
sealed class DispatchState
