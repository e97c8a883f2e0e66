/*
 * Snapshot of the sign-in form: each field's text paired with its current validation error.
 */
package signin

import androidx.compose.ui.text.input.TextFieldValue
import app.support.FieldError

data class SignInState(
    val email: TextFieldValue,
    val emailError: FieldError,
    val password: TextFieldValue,
    val passwordError: FieldError,
)
