/*
 * Bundles everything the app feedback screen renders in one value: scroll position, texts and
 * content descriptions, the contact-info form, rating, the feedback field with its change callback
 * and nullable error text, the submit action and the alert dialog state.
 */
package app.feedback

import androidx.compose.foundation.ScrollState
import app.compose3.AppBarAction

data class AppFeedbackScreenState(
	val scrollState: ScrollState,
	val toolbarTitle: String,
	val toolbarAction: AppBarAction,
	val title: String,
	val description: String,
	val contactInfoHeading: String,
	val infoButtonContentDescription: String,
	val contactInfoState: EditProfileFormState,
	val ratingState: RatingState,
	val feedbackTextFieldLabel: String,
	val feedbackTextFieldState: j5.z_2,
	val onFeedbackValueChange: Function1<String, Unit>,
	val feedbackErrorText: String?,
	val feedbackTextFieldContentDescription: String,
	val submitButtonText: String,
	val submitButtonAction: Function0<Unit>,
	val alertDialogState: AlertDialogState,
)
