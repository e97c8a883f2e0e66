/*
 * Holds a sign-in result as its GraphQL type name plus the authentication-information fragment
 * read from it. Equals, hashCode and toString use just those two fields.
 */
package app.graphql

import app.menu4.AuthenticationInformation2

class SignInWithFacebook(
    val typeName: String,
    val authenticationInformationFragment: AuthenticationInformation2,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is SignInWithFacebook &&
            typeName == other.typeName &&
            authenticationInformationFragment == other.authenticationInformationFragment
    }

    /**
     * For example, name hash 3 and fragment hash 5 give 31 * 3 + 5 = 98.
     */
    override fun hashCode() =
        31 * typeName.hashCode() + authenticationInformationFragment.hashCode()

    override fun toString() =
        "SignInWithFacebook(__typename=$typeName, authenticationInformationFragment=$authenticationInformationFragment)"
}
