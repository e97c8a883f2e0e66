package app.logging

/** Fails with the message (Kotlin's error()): throws IllegalStateException. */
object DebugLog {
    @JvmStatic
    fun error(message: Any): Nothing = throw IllegalStateException(message.toString())
}
