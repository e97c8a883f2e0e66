/*
 * Describes one editable field: value, label, change callback, whether errorText shows, and the
 * autofill content type.
 */
package app.checkout.contactinfo

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.autofill.ContentType as p_2

data class TextFieldState(
    val value: TextFieldValue,
    val label: String,
    val onValueChange: (TextFieldValue) -> Unit,
    val showErrors: Boolean,
    val errorText: String,
    val autofillContentType: p_2
)
