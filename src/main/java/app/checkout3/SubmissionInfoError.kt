/*
 * Cart result error that wraps a throwable for submission info.
 */
package app.checkout3

data class SubmissionInfoError(override val throwable: Throwable) : CartResultError()
