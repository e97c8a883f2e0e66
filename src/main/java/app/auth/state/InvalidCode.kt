package app.auth.state

/**
 * The emailed code was rejected ("CodeInvalid"). All instances are equal.
 */
class InvalidCode : AuthResult() {
    override fun equals(other: Any?): Boolean = other is InvalidCode

    override fun hashCode(): Int = InvalidCode::class.hashCode()

    override fun toString(): String = "InvalidCode"
}
