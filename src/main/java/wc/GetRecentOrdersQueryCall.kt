package wc

import app.graphql.GetRecentOrdersQuery

/** The call of GetRecentOrdersQuery; its response data is a CustomerData2. */
fun b_2(client: ApolloClient, operation: GetRecentOrdersQuery): TypedCall<app.graphql.CustomerData2> = TypedCall(client, operation)
