package app.checkout.contactinfo

import androidx.compose.ui.text.input.TextFieldValue
import app.support.FieldError

/**
 * Pairs one field's editor value with its error; the view model starts it at FieldError.NONE.
 */
data class ContactInfoTextFieldState(
    val textFieldValue: TextFieldValue,
    val error: FieldError
)
