/*
 * Wraps a failing Throwable as a ResultState, printed as Error(throwable=...).
 */
package app.common

data class ErrorResult(val exception: Throwable) : ResultState() {
    override fun toString(): String = "Error(throwable=$exception)"
}
