package wc

import app.graphql.GetOrderQuery

/** The call of GetOrderQuery; its response data is an OrderQuery. */
fun b_2(client: ApolloClient, operation: GetOrderQuery): TypedCall<app.graphql.OrderQuery> = TypedCall(client, operation)
