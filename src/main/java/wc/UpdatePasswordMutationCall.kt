package wc

import app.graphql.UpdatePasswordMutation

/** The call of UpdatePasswordMutation; its response data is a ChangePasswordResponse. */
fun b_2(client: ApolloClient, operation: UpdatePasswordMutation): TypedCall<app.graphql.ChangePasswordResponse> = TypedCall(client, operation)
