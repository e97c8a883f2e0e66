package wc

import app.graphql.SignUpWithEmailMutation

/** The call of SignUpWithEmailMutation; its response data is a SignUpWithEmailMutationData. */
fun b_2(client: ApolloClient, operation: SignUpWithEmailMutation): TypedCall<app.graphql.SignUpWithEmailMutationData> = TypedCall(client, operation)
