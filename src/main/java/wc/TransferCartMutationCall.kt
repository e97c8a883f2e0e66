package wc

import app.graphql.TransferCartMutation

/** The call of TransferCartMutation; its response data is a TransferBasketData. */
fun b_2(client: ApolloClient, operation: TransferCartMutation): TypedCall<app.graphql.TransferBasketData> = TypedCall(client, operation)
