/*
 * Describes one labelled text field: its current value, optional error and supporting text, change
 * callback, and a disabled flag that defaults to false.
 */
package profile

import androidx.compose.ui.text.input.TextFieldValue
import j5.z_2

data class TextFieldState(
    val fieldLabel: String,
    val fieldValue: TextFieldValue,
    val fieldErrorText: String?,
    val textFieldValueChanged: (TextFieldValue) -> Unit,
    val supportingText: String? = null,
    val isDisabled: Boolean = false
)
