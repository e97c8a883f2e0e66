package app.favorites

/**
 * Whether the cart in progress was started from one of the guest's favorite orders, as the cart and
 * order analytics events report it (isFavorite, placedFromFavorite). The favorite reorder sets it.
 */
class FavoriteOrderObserver {
    /** True while the cart in progress came from a favorite order. */
    @Volatile
    var hasItems: Boolean = false

    fun isFavorite(): Boolean = hasItems
}
