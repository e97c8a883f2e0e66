package app.auth.state

/**
 * Any failure that is neither an issued or invalid code nor a 400/401 validation error.
 */
object UnknownFailure : AuthResult() {
    override fun toString(): String = "UnknownFailure"
}
