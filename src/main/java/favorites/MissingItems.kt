package favorites

import app.favorite.orders.FavoriteOrdersHeader

/**
 * A saved order went into the cart with some items missing: the dashboard opens the cart flagged
 * with missing items (DashboardActionReference 20).
 */
data class MissingItems(
    val name: String?
) : FavoriteOrdersHeader()
