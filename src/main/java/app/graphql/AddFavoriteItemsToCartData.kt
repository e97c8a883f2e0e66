package app.graphql

/** The data of the operation that AddFavoriteItemsToCartAdapter reads. */
data class AddFavoriteItemsToCartData(
    val addFavoriteItemsToCart: AddFavoriteItemsToCart?,
)
