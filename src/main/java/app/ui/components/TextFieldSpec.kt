package app.ui.components

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * What a text field shows and does: its [value], the change handler, whether it is [disabled],
 * and the [placeholder] shown while it is empty.
 */
data class TextFieldSpec(
    val value: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
    val disabled: Boolean = false,
    val placeholder: String? = null,
)

/** The app's text field, drawn from its [spec]. */
@Composable
fun AppTextField(spec: TextFieldSpec, modifier: Modifier = Modifier) {
    OutlinedTextField(
        value = spec.value,
        onValueChange = spec.onValueChange,
        modifier = modifier,
        enabled = !spec.disabled,
        placeholder = spec.placeholder?.let { text -> { Text(text) } },
    )
}
