package wc

import app.graphql.OrderDispatchStatusQuery

/** The call of OrderDispatchStatusQuery; its response data is the query's data form (orderDispatchStatus). */
fun b_2(client: ApolloClient, operation: OrderDispatchStatusQuery): TypedCall<OrderDispatchStatusQuery> = TypedCall(client, operation)
