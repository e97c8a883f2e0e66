/*
 * Holds an optional rating and the free-text feedback, each with an error.
 */
package app.feedback

import app.support.FieldError

data class FeedbackState(val ratingInt: Int?, val ratingError: Boolean, val appFeedback: j5.z_2, val appFeedbackError: FieldError)
