package errors

/** How bad a logged error is; a non-fatal one is reported and the app carries on. */
enum class ErrorSeverity {
    NON_FATAL,
}
