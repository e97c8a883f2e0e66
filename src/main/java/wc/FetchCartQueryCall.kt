package wc

import app.graphql.FetchCartQuery

/** The call of FetchCartQuery; its response data is a FetchCartData2. */
fun b_2(client: ApolloClient, operation: FetchCartQuery): TypedCall<app.graphql.FetchCartData2> = TypedCall(client, operation)
