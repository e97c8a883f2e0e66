/*
 * Cart result error that wraps a throwable for order submission.
 */
package app.checkout3

data class OrderSubmissionError(override val throwable: Throwable) : CartResultError()
