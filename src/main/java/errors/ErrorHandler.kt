package errors

/** Decides what a [HandledException] becomes: a value to go on with, or a rethrow. */
interface ErrorHandler {
    fun handle(error: HandledException): Any
}
