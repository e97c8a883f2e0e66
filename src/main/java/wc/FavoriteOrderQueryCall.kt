package wc

import app.graphql.FavoriteOrderQuery

/** The call of FavoriteOrderQuery; its response data is a FavoritesQuery. */
fun b_2(client: ApolloClient, operation: FavoriteOrderQuery): TypedCall<app.graphql.FavoritesQuery> = TypedCall(client, operation)
