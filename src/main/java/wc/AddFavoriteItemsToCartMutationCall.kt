package wc

import app.graphql.AddFavoriteItemsToCartMutation

/** The call of AddFavoriteItemsToCartMutation; its response data is an AddFavoriteItemsToCartData. */
fun b_2(client: ApolloClient, operation: AddFavoriteItemsToCartMutation): TypedCall<app.graphql.AddFavoriteItemsToCartData> = TypedCall(client, operation)
