package wc

import app.graphql.FacebookSignInMutation

/** The call of FacebookSignInMutation; its response data is a SignInWithFacebookMutationData. */
fun b_2(client: ApolloClient, operation: FacebookSignInMutation): TypedCall<app.graphql.SignInWithFacebookMutationData> = TypedCall(client, operation)
