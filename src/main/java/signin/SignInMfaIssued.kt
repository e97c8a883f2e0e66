/*
 * Sign-in event holding the typed email and password once MFA is required.
 */
package signin

data class SignInMfaIssued(
    val userEmail: String,
    val userPassword: String,
) : SignInError()
