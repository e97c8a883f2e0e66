package wc

import app.graphql.RemoveItemFromCartMutation

/** The call of RemoveItemFromCartMutation; its response data is a RemoveCartItemData. */
fun b_2(client: ApolloClient, operation: RemoveItemFromCartMutation): TypedCall<app.graphql.RemoveCartItemData> = TypedCall(client, operation)
