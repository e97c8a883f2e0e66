/*
 * Cart result variant wrapping a nullable favorite orders state value.
 */
package app.dashboard

import app.tracking.UiUtils

data class FavoriteOrders(
    val favoriteOrdersState: UiUtils?,
) : CartResultSuccess()
