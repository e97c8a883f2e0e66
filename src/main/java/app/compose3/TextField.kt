package app.compose3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import textfield.AppTextField

/**
 * A labelled form field (the gift card sheet's number and PIN), handed on to [AppTextField]: [labelDesc] is its
 * content description, [errorMessage] shows while [isError], [helperMessage] below it otherwise; input longer than
 * [maxLength] is refused, and [inputFilter] (e.g. digits only) is applied to what is typed.
 */
@Composable
fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: String,
    labelDesc: String,
    errorMessage: String,
    isError: Boolean,
    maxLength: Int,
    inputFilter: ((String) -> String)? = null,
    helperMessage: String? = null,
) {
    AppTextField(
        value = value,
        onValueChange = { typed -> onValueChange(if (inputFilter == null) typed else typed.copy(text = inputFilter(typed.text))) },
        modifier = Modifier.fillMaxWidth().semantics { contentDescription = labelDesc },
        isError = isError,
        err = errorMessage,
        label = label,
        supportingText = helperMessage,
        maxLength = maxLength,
    )
}
