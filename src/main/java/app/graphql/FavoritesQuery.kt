package app.graphql

/** The data of FavoriteOrder (the fan's favorite orders), as FavoritesAdapter reads it. */
data class FavoritesQuery(
    val favorites: List<Favorite?>?,
)
