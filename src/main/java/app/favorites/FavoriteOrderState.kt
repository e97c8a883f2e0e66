package app.favorites

/** What checkout shows of the user's favorite orders; [None] for a guest or while a promo applies. */
sealed class FavoriteOrderState {
    /** No favorites are shown. */
    object None : FavoriteOrderState() {
        override fun toString(): String = "None"
    }
}
