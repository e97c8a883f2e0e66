package app.cart4

/**
 * Delivery fields of the cart once loaded.
 */
sealed class DispatchFieldsState
