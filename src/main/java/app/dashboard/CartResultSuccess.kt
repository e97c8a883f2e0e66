package app.dashboard

/**
 * Dashboard content for an order in progress: a manual-fire order, a dispatch order, or the favorite orders.
 */
sealed class CartResultSuccess
