/*
 * Holds the typed card number and PIN, each with its own FieldError.
 */
package app.giftcard

import androidx.compose.ui.text.input.TextFieldValue
import app.support.FieldError

data class NewGiftCardState(
    val cardNumber: TextFieldValue,
    val cardNumberError: FieldError,
    val pin: TextFieldValue,
    val pinError: FieldError
)
