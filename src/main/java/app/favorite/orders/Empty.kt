package app.favorite.orders

/**
 * A saved order went into the cart whole: the dashboard opens the cart flagged as a successful
 * reorder (DashboardActionReference 20).
 */
data class Empty(
    val name: String?
) : FavoriteOrdersHeader()
