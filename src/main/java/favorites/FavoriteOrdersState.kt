package favorites

/**
 * The cart content's name for the cart's favorite-orders state: the view model's summaryState, a SaveOrderState
 * (Hidden for a guest; Visible with the user's favorite orders and whether a save is running).
 */
typealias FavoriteOrdersState = app.favorite.orders.SaveOrderState
