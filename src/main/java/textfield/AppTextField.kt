package textfield

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.compose3.ValidatedTextField

/**
 * The app's single-line outlined form field as the edit-profile form calls it (profile/EditProfileScreenKt2.kt):
 * [err] shows under the field while [isError], else [supportingText]; input past [maxLength] is dropped; the
 * [contentType] tells autofill what the field holds. Hands on to [ValidatedTextField].
 */
@Composable
fun AppTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    err: String = "",
    isDisabled: Boolean = false,
    label: String? = null,
    supportingText: String? = null,
    maxLength: Int? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    contentType: ContentType? = null,
) = ValidatedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    isError = isError,
    errorText = err,
    isDisabled = isDisabled,
    readOnly = false,
    label = label,
    placeholder = null,
    supportingText = supportingText,
    leadingIcon = null,
    trailingIcon = null,
    singleLine = true,
    minLines = 1,
    keyboardOptions = keyboardOptions,
    keyboardActions = KeyboardActions.Default,
    shape = RoundedCornerShape(8.dp),
    onTrailingIconClick = null,
    maxLength = maxLength,
    showCounter = false,
    visualTransformation = visualTransformation,
    testTag = null,
    contentType = contentType,
)

/** The password rules' hint (app.checkout5.rememberPasswordHintText) in the form the screens' states hold it. */
@Composable
fun rememberPasswordHintText(): d5.g_2 = d5.g_2(app.checkout5.rememberPasswordHintText())
