package wc

import app.graphql.ForgotPasswordMutation

/** The call of ForgotPasswordMutation; its response data is a ForgotPasswordData. */
fun b_2(client: ApolloClient, operation: ForgotPasswordMutation): TypedCall<app.graphql.ForgotPasswordData> = TypedCall(client, operation)
