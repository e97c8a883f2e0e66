package profile

import j5.z_2

/**
 * A null fieldErrorText or supportingText means none; fields are enabled by default.
 */
data class TextFieldState(
    val fieldLabel: String,
    val fieldValue: z_2,
    val fieldErrorText: String?,
    val textFieldValueChanged: (z_2) -> Unit,
    val supportingText: String? = null,
    val isDisabled: Boolean = false
)
