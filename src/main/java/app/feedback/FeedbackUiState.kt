package app.feedback

/**
 * Pairs the contact-info input with the rating and feedback input.
 */
data class FeedbackUiState(val userState: PhoneInput, val feedbackState: FeedbackState) {
	// String form uses the short type name "State".
	override fun toString(): String = "State(userState=$userState, feedbackState=$feedbackState)"
}
