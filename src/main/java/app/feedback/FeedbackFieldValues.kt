package app.feedback

import androidx.compose.ui.text.input.TextFieldValue
import app.support.FieldError

/** The editable contact form from the text fields' library values (each held as a j5.z_2). */
fun ContactInfoEditing(
	fullName: TextFieldValue,
	fullNameError: FieldError,
	phoneNumber: TextFieldValue,
	phoneError: FieldError,
	emailAddress: TextFieldValue,
	emailError: FieldError,
): ContactInfoEditing = ContactInfoEditing(
	j5.z_2(fullName), fullNameError,
	j5.z_2(phoneNumber), phoneError,
	j5.z_2(emailAddress), emailError,
)

/** The rating dialog's state from the feedback field's library value (held as a j5.z_2). */
fun FeedbackState(ratingInt: Int?, ratingError: Boolean, appFeedback: TextFieldValue, appFeedbackError: FieldError): FeedbackState =
	FeedbackState(ratingInt, ratingError, j5.z_2(appFeedback), appFeedbackError)
