/*
 * A snapshot of the card form for the UI: edit and sign-in flags, each field's text with its
 * FieldError, and the save-for-future-use choice.
 */
package app.payment

import androidx.compose.ui.text.input.TextFieldValue
import app.support.FieldError

data class NewCreditCardViewState(
    val isEdit: Boolean,
    val isSignedIn: Boolean,
    val creditCardNumber: TextFieldValue,
    val numberError: FieldError,
    val expirationDate: TextFieldValue,
    val expirationError: FieldError,
    val cvv: TextFieldValue,
    val cvvError: FieldError,
    val zipCode: TextFieldValue,
    val zipCodeError: FieldError,
    val saveForFutureUse: Boolean
)
