package app.favorites

/** Whether the order at checkout is already one of the user's favorites. */
sealed class FavoriteOrderStatus {
    /** Not saved yet: checkout offers to save it under a name. */
    object NotSaved : FavoriteOrderStatus() {
        override fun toString(): String = "NotSaved"
    }

    /** Saved as the favorite [favoriteId], which checkout can delete. */
    data class Saved(val favoriteId: String) : FavoriteOrderStatus()
}
