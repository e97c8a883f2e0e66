package app.auth

/**
 * The server issued an emailed code, so the user continues on the MFA screen.
 */
object MfaRequired : AuthResult() {
    override fun toString(): String = "MfaRequired"
}
