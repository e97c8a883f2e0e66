package app.auth.state

/**
 * The server issued an emailed code ("CodeIssued"), so the sign-in has to finish through MFA.
 */
object RecaptchaRequired : AuthResult() {
    override fun toString(): String = "RecaptchaRequired"
}
