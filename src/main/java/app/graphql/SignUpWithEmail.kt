/*
 * Pairs a GraphQL __typename with an AuthenticationInformation2 fragment for a sign-up result. It
 * stores __typename directly as a constructor property, and equals and hashCode combine it with
 * the fragment.
 */
package app.graphql

import app.menu4.AuthenticationInformation2

class SignUpWithEmail(
  val __typename: String,
  val authenticationInformationFragment: AuthenticationInformation2,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SignUpWithEmail) return false

    if (__typename != other.__typename) return false
    if (authenticationInformationFragment != other.authenticationInformationFragment) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + authenticationInformationFragment.hashCode()
    return result
  }

  override fun toString() =
      "SignUpWithEmail(__typename=$__typename, authenticationInformationFragment=$authenticationInformationFragment)"
}
