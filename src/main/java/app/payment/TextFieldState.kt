/*
 * Pairs a field's TextFieldValue with its FieldError. of builds one, and withError copies the
 * value under a new error.
 */
package app.payment

import androidx.compose.ui.text.input.TextFieldValue
import app.support.FieldError

data class TextFieldState(
    val value: TextFieldValue,
    val error: FieldError
) {
    companion object {
        fun of(value: TextFieldValue, error: FieldError): TextFieldState =
            TextFieldState(value, error)

        fun TextFieldState.withError(error: FieldError): TextFieldState =
            of(value, error)
    }
}
