/*
 * Loaded state: the user's favorite orders plus the user, which may be null.
 */
package app.favorite.orders

import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.common.domain.user.User

data class Loaded(
    val favoriteOrders: List<FavoriteOrder>,
    val user: User?,
) : FavoriteOrdersHolder()
