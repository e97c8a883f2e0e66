package wc

import app.graphql.UpdateUserMutation

/** The call of UpdateUserMutation; its response data is an UpdateUserData. */
fun b_2(client: ApolloClient, operation: UpdateUserMutation): TypedCall<app.graphql.UpdateUserData> = TypedCall(client, operation)
