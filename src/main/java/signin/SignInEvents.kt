package signin

/** The sign-in screen's events are its [SignInError]s; several may wait at once. */
typealias SignInEvent = SignInError

/** Sign-in stopped after a failure that was already reported; the screen shows the general error. */
object CartResult : SignInError() {
    override fun toString(): String = "SignInFailed"
}

/** Signed in with a complete profile; the screen leaves sign-in. */
object SignInComplete : SignInError() {
    override fun toString(): String = "SignInComplete"
}

/** An account was just created; the screen confirms it. */
object SignUpSuccessEvent : SignInError() {
    override fun toString(): String = "SignUpSuccess"
}

/** The code step reported that the email or password is wrong. */
object IncorrectCredentialsEvent : SignInError() {
    override fun toString(): String = "IncorrectCredentials"
}
