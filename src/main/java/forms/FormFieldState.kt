package forms

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.compose3.BasicTextFieldState

/**
 * A form field's state in the compiled form the contact-info content builds it: the arguments
 * the shrinker kept of [BasicTextFieldState]'s constructor, in its order, and the mask of the
 * ones left at their defaults (bit 3 isError, 4 errorText, 5 isDisabled, 7 label, 15
 * keyboardOptions, 17 visualTransformation, 18 contentDescription, 19 autofillContentType).
 * The five unnamed slots (placeholder, supporting text, icons, clear action) are always null there.
 */
@Suppress("UNUSED_PARAMETER")
fun FormFieldState(
    value: Any,
    onValueChange: (Any?) -> Unit,
    isError: Boolean,
    errorText: String?,
    isDisabled: Boolean,
    label: String?,
    placeholder: String?,
    supportingText: String?,
    leadingIcon: Any?,
    trailingIcon: Any?,
    onClearValue: Any?,
    keyboardOptions: KeyboardOptions?,
    visualTransformation: VisualTransformation?,
    contentDescription: String?,
    autofillContentType: ContentType?,
    mask: Int,
): BasicTextFieldState {
    // The content passes the library value or its shrunk wrapper (j5.z_2).
    val fieldValue = if (value is j5.z_2) value.value else value as TextFieldValue
    val defaults = BasicTextFieldState(fieldValue, onValueChange)
    return BasicTextFieldState(
        value = fieldValue,
        onValueChange = onValueChange,
        isError = if (mask and (1 shl 3) != 0) defaults.isError else isError,
        errorText = if (mask and (1 shl 4) != 0 || errorText == null) defaults.errorText else errorText,
        isDisabled = if (mask and (1 shl 5) != 0) defaults.isDisabled else isDisabled,
        label = if (mask and (1 shl 7) != 0) defaults.label else label,
        placeholder = placeholder,
        supportingText = supportingText,
        keyboardOptions = if (mask and (1 shl 15) != 0 || keyboardOptions == null) defaults.keyboardOptions else keyboardOptions,
        visualTransformation =
            if (mask and (1 shl 17) != 0 || visualTransformation == null) defaults.visualTransformation else visualTransformation,
        contentDescription = if (mask and (1 shl 18) != 0) defaults.contentDescription else contentDescription,
        autofillContentType = if (mask and (1 shl 19) != 0) defaults.autofillContentType else autofillContentType,
    )
}
