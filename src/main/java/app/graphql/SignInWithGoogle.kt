package app.graphql

import app.menu4.AuthenticationInformation2

/**
 * Pairs the returned GraphQL __typename with the authentication fragment fields.
 */
data class SignInWithGoogle(
  val __typename: String,
  val authenticationInformationFragment: AuthenticationInformation2,
)
