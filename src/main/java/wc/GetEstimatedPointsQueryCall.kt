package wc

import app.graphql.GetEstimatedPointsQuery

/** The call of GetEstimatedPointsQuery; its response data is a FetchCartData. */
fun b_2(client: ApolloClient, operation: GetEstimatedPointsQuery): TypedCall<app.graphql.FetchCartData> = TypedCall(client, operation)
