package verifyaccount

import kotlinx.serialization.Serializable

/**
 * The sign-in graph's verify account screen (the emailed code step): the email and password the
 * sign-in form sent, under the names the code step's view model (MfaViewModel) reads.
 */
@Serializable
data class VerifyAccountRoute(val userEmail: String, val userPassword: String)
