package wc

import app.graphql.AddCartItemsMutation

/** The call of AddCartItemsMutation; its response data is a AddCartItemsData. */
fun b_2(client: ApolloClient, operation: AddCartItemsMutation): TypedCall<app.graphql.AddCartItemsData> = TypedCall(client, operation)
