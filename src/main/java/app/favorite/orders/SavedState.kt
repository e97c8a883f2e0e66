/*
 * State that holds a saved order and a flag for whether to play an animation.
 */
package app.favorite.orders

import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder

data class SavedState(
    val favoriteOrder: FavoriteOrder,
    val playAnimation: Boolean
) : FavoriteOrdersBase() {
    override fun toString(): String = "Saved(favoriteOrder=$favoriteOrder, playAnimation=$playAnimation)"
}
