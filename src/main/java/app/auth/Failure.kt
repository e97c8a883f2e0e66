/*
 * Wraps any Throwable as a State variant, keeping the error it holds.
 */
package app.auth

data class Failure(val error: Throwable) : State()
