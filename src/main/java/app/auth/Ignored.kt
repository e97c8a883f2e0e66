package app.auth

/**
 * A sign-in step failed after it was reported; the screen only hides its loading state.
 */
object Ignored : AuthResult() {
    override fun toString(): String = "Ignored"
}
