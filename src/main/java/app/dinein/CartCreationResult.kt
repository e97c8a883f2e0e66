package app.dinein

/**
 * Outcome of creating a dine-in cart: created or failed.
 */
sealed class CartCreationResult
