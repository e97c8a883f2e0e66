package app.deals.detail

/**
 * One-off event of the deal detail screen, handled once and then removed.
 */
sealed class CartEvent
