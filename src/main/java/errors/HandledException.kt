package errors

/** A failure passed to an [ErrorHandler]. */
open class HandledException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
