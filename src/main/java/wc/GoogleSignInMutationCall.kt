package wc

import app.graphql.GoogleSignInMutation

/** The call of GoogleSignInMutation; its response data is a SignInWithGoogleResult. */
fun b_2(client: ApolloClient, operation: GoogleSignInMutation): TypedCall<graphql.SignInWithGoogleResult> = TypedCall(client, operation)
