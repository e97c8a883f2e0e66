package app.checkout.contactinfo

import androidx.compose.ui.text.input.TextFieldValue
import app.support.FieldError

/**
 * Pairs one field's editor value with its error; the view model starts it at FieldError.NONE.
 */
data class ContactInfoTextFieldState(
    val textFieldValue: TextFieldValue,
    val error: FieldError
) {
    /** The phone field's value, under the name the contact-info content reads. */
    val phoneNumber: TextFieldValue get() = textFieldValue

    /** The phone field's last check, under the name the contact-info content reads. */
    val validation: FieldError get() = error
}
