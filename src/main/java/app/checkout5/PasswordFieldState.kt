/*
 * Bundles a password field's label, value, change callback, validation display and keyboard
 * settings. A null errorText means no error is shown, and isNewPassword picks the autofill content
 * type.
 */
package app.checkout5

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function1

data class PasswordFieldState(
    val label: String,
    val value: TextFieldValue,
    val onChange: (TextFieldValue) -> Unit,
    val showCheckmark: Boolean,
    val errorText: String?,
    val keyboardOptions: KeyboardOptions,
    val contentDescription: String,
    val isNewPassword: Boolean
)
