package app.util

/**
 * The throwable's message for an analytics event, never null: its message, or the throwable's own
 * text when it has none (as the sign-in error events describe a failure).
 */
fun Throwable.toSafeMessage(): String = message ?: toString()
