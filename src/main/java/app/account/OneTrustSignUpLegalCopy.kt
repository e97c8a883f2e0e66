/*
 * Holds the four sign-up consent texts; only the second email text may be null.
 */
package app.account

data class OneTrustSignUpLegalCopy(
    val smsTermsAndConditions1: String,
    val smsTermsAndConditions2: String,
    val emailTermsAndConditions1: String,
    val emailTermsAndConditions2: String?
)
