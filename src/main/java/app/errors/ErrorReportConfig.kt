package app.errors

/**
 * Fails with an IllegalStateException carrying the message: a call that must never happen (the
 * default providers' "Unexpected call to default provider"). Returns Nothing, so compiled callers
 * follow it with `throw KotlinNothingValueException()`.
 */
object ErrorReportConfig {
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)
}
