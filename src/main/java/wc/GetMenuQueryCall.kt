package wc

import app.graphql.GetMenuQuery

/** The call of GetMenuQuery; its response data is a StoreResult. */
fun b_2(client: ApolloClient, operation: GetMenuQuery): TypedCall<graphql.StoreResult> = TypedCall(client, operation)
