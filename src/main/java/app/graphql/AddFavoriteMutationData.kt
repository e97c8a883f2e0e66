package app.graphql

/** The data of the operation that AddFavoriteMutationAdapter reads. */
data class AddFavoriteMutationData(
    val addFavorite: AddFavoriteData?,
)
