package wc

import app.graphql.UpdateCartItemsMutation

/** The call of UpdateCartItemsMutation; its response data is a UpdateCartItemsData. */
fun b_2(client: ApolloClient, operation: UpdateCartItemsMutation): TypedCall<app.graphql.UpdateCartItemsData> = TypedCall(client, operation)
