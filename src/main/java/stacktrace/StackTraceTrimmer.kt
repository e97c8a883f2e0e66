package stacktrace

/** Shortens an overlong stack trace before it is reported (Crashlytics' trimming strategy). */
interface StackTraceTrimmer {
    fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
