package wc

import app.graphql.SetCartAsapMutation

/** The call of SetCartAsapMutation; its response data is a SetCartAsapData. */
fun b_2(client: ApolloClient, operation: SetCartAsapMutation): TypedCall<app.graphql.SetCartAsapData> = TypedCall(client, operation)
