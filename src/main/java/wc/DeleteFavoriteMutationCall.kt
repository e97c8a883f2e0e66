package wc

import app.graphql.DeleteFavoriteMutation

/** The call of DeleteFavoriteMutation; its response data is a FavoriteDeleteData. */
fun b_2(client: ApolloClient, operation: DeleteFavoriteMutation): TypedCall<app.graphql.FavoriteDeleteData> = TypedCall(client, operation)
