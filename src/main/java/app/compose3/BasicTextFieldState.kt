/*
 * Bundles what a text field needs into one immutable value: the current value and its change
 * callback, error and disabled state, texts, icon slots, a character limit, and keyboard,
 * transformation and autofill settings. The companion copy rebuilds a state with only the trailing
 * icon replaced. Equality, hashing and the text form are written out by hand over the constructor
 * fields.
 */
package app.compose3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/** Immutable state holder for a basic text field. */
class BasicTextFieldState(
    val value: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
    val lines: Int = 1,
    val isError: Boolean = false,
    val errorText: String = "",
    val isDisabled: Boolean = false,
    val readOnly: Boolean = false,
    val label: String? = null,
    val placeholder: String? = null,
    val supportingText: String? = null,
    val leadingIcon: @Composable (() -> Unit)? = null,
    val trailingIcon: @Composable (() -> Unit)? = null,
    val onClearValue: (() -> Unit)? = null,
    val maxCharacters: Int? = null,
    val showMaxCharsCounter: Boolean = false,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        imeAction = ImeAction.Done
    ),
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val contentDescription: String? = null,
    val autofillContentType: ContentType? = null
) {
    /** The names the field components read: [lines], [onClearValue], [maxCharacters], [contentDescription], [autofillContentType]. */
    val minLines: Int get() = lines
    /**
     * Clicking the trailing icon runs the clear callback, and this is null when no clear callback
     * was given.
     */
    val onTrailingIconClick: (() -> Unit)? get() = onClearValue
    val maxLength: Int? get() = maxCharacters
    /**
     * The same string serves as both the test tag and the content description.
     */
    val testTag: String? get() = contentDescription
    val contentType: ContentType? get() = autofillContentType

    companion object {
        /**
         * Takes every field over from state except trailingIcon, which becomes
         * trailingIconCompose. onClearValue is kept, so a swapped-in icon still reaches the
         * original clear callback through onTrailingIconClick. The arguments are positional, so
         * adding or reordering a constructor parameter means updating this list in the same order.
         */
        fun copy(state: BasicTextFieldState, trailingIconCompose: @Composable (() -> Unit)?): BasicTextFieldState {
            return BasicTextFieldState(
                state.value,
                state.onValueChange,
                state.lines,
                state.isError,
                state.errorText,
                state.isDisabled,
                state.readOnly,
                state.label,
                state.placeholder,
                state.supportingText,
                state.leadingIcon,
                trailingIconCompose,
                state.onClearValue,
                state.maxCharacters,
                state.showMaxCharsCounter,
                state.keyboardOptions,
                state.keyboardActions,
                state.visualTransformation,
                state.contentDescription,
                state.autofillContentType
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasicTextFieldState) return false
        // Compares all twenty fields. Callbacks and composable slots use their own equals, so a
        // state rebuilt with fresh lambdas is usually unequal to the old one even when its texts
        // match.
        return value == other.value &&
            onValueChange == other.onValueChange &&
            lines == other.lines &&
            isError == other.isError &&
            errorText == other.errorText &&
            isDisabled == other.isDisabled &&
            readOnly == other.readOnly &&
            label == other.label &&
            placeholder == other.placeholder &&
            supportingText == other.supportingText &&
            leadingIcon == other.leadingIcon &&
            trailingIcon == other.trailingIcon &&
            onClearValue == other.onClearValue &&
            maxCharacters == other.maxCharacters &&
            showMaxCharsCounter == other.showMaxCharsCounter &&
            keyboardOptions == other.keyboardOptions &&
            keyboardActions == other.keyboardActions &&
            visualTransformation == other.visualTransformation &&
            contentDescription == other.contentDescription &&
            autofillContentType == other.autofillContentType
    }

    /**
     * Combines fields in constructor order with the usual 31 multiplier, adding 0 for each
     * nullable field that is null.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + onValueChange.hashCode()
        // lines is already an Int, so its value is added directly.
        result = 31 * result + lines
        result = 31 * result + isError.hashCode()
        result = 31 * result + errorText.hashCode()
        result = 31 * result + isDisabled.hashCode()
        result = 31 * result + readOnly.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (supportingText?.hashCode() ?: 0)
        result = 31 * result + (leadingIcon?.hashCode() ?: 0)
        result = 31 * result + (trailingIcon?.hashCode() ?: 0)
        result = 31 * result + (onClearValue?.hashCode() ?: 0)
        result = 31 * result + (maxCharacters?.hashCode() ?: 0)
        result = 31 * result + showMaxCharsCounter.hashCode()
        result = 31 * result + keyboardOptions.hashCode()
        // keyboardActions does not contribute to the hash
        result = 31 * result
        result = 31 * result + visualTransformation.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (autofillContentType?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in constructor order under the label DqBasicTextFieldState, which is not
     * the class name.
     */
    override fun toString(): String {
        return "DqBasicTextFieldState(value=" + value + ", onValueChange=" + onValueChange +
            ", lines=" + lines + ", isError=" + isError + ", errorText=" + errorText +
            ", isDisabled=" + isDisabled + ", readOnly=" + readOnly + ", label=" + label +
            ", placeholder=" + placeholder + ", supportingText=" + supportingText +
            ", leadingIcon=" + leadingIcon + ", trailingIcon=" + trailingIcon +
            ", onClearValue=" + onClearValue + ", maxCharacters=" + maxCharacters +
            ", showMaxCharsCounter=" + showMaxCharsCounter + ", keyboardOptions=" + keyboardOptions +
            ", keyboardActions=" + keyboardActions + ", visualTransformation=" + visualTransformation +
            ", contentDescription=" + contentDescription + ", autofillContentType=" + autofillContentType + ")"
    }
}
