package wc

import app.graphql.DispatchStoresQuery

/** The call of DispatchStoresQuery; its response data is a DispatchStoresResult. */
fun b_2(client: ApolloClient, operation: DispatchStoresQuery): TypedCall<graphql.DispatchStoresResult> = TypedCall(client, operation)
