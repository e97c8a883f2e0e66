package wc

import app.graphql.AddFavoriteMutation

/** The call of AddFavoriteMutation; its response data is an AddFavoriteMutationData. */
fun b_2(client: ApolloClient, operation: AddFavoriteMutation): TypedCall<app.graphql.AddFavoriteMutationData> = TypedCall(client, operation)
