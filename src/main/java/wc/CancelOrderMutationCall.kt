package wc

import app.graphql.CancelOrderMutation

/** The call of CancelOrderMutation; its response data is a CancelOrderData2. */
fun b_2(client: ApolloClient, operation: CancelOrderMutation): TypedCall<app.graphql.CancelOrderData2> = TypedCall(client, operation)
