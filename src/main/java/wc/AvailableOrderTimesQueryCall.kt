package wc

import app.graphql.AvailableOrderTimesQuery

/** The call of AvailableOrderTimesQuery; its response data is an AvailableOrderTimes. */
fun b_2(client: ApolloClient, operation: AvailableOrderTimesQuery): TypedCall<app.graphql.AvailableOrderTimes> = TypedCall(client, operation)
