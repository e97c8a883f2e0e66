package app.graphql

import app.menu4.AuthenticationInformation2

/**
 * Pairs the returned GraphQL __typename with the authentication fragment fields.
 */
data class SignInWithGoogle(
  val typename: String,
  val authenticationInformationFragment: AuthenticationInformation2,
)

/** The __typename under the name SignInWithGoogle used to carry. */
val SignInWithGoogle.__typename: String get() = typename
