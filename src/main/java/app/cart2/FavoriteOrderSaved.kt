package app.cart2

/** The cart was saved as a favorite order (the cart's "saved" message, which names the favorite). */
class FavoriteOrderSaved(val favoriteOrderName: String) : CartNotification() {
    override fun toString(): String = "FavoriteOrderSaved(favoriteOrderName=$favoriteOrderName)"
}
