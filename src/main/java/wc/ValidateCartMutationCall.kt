package wc

import app.graphql.ValidateCartMutation

/** The call of ValidateCartMutation; its response data is a KeyValueEntry. */
fun b_2(client: ApolloClient, operation: ValidateCartMutation): TypedCall<graphql.KeyValueEntry> = TypedCall(client, operation)
