package graphql

/** The data of AddFavoriteItemsToCart under the package AddFavoriteItemsToCartAdapter imports it from. */
typealias AddFavoriteItemsToCartData = app.graphql.AddFavoriteItemsToCartData
