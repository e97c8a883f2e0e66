/*
 * Serializable arguments for the code step; the two-argument constructor leaves
 * showAccountCreationSuccess false.
 */
package app.mfa

import kotlinx.serialization.Serializable

@Serializable
data class MfaRoute(val userEmail: String, val userPassword: String, val showAccountCreationSuccess: Boolean) {
    constructor(userEmail: String, userPassword: String) : this(userEmail, userPassword, false)
}
