package app.coroutines

/** A failure with the numeric code of the step that failed, keeping the original error as its cause. */
class InitializationException : RuntimeException {
    val code: Int

    constructor(code: Int, message: String?, cause: Throwable?) : super(message, cause) {
        this.code = code
    }

    constructor(code: Int, cause: Throwable?) : super(cause) {
        this.code = code
    }
}
