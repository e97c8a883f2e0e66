/*
 * Renders password inputs on top of ValidatedTextField. renderOutlinedPasswordField turns a
 * PasswordFieldState into the flat arguments of renderPasswordField. renderPasswordField keeps a
 * local show/hide flag, chooses the status icon, forces the password keyboard and passes a
 * visibility toggle button to the field. A separate helper builds the sign-up hint text with a
 * bold leading part.
 */
package app.checkout5

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.selnonex.dairyqueen.production.R
import app.compose3.ValidatedTextField
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

@Composable
fun renderPasswordField(passwordFieldValue: TextFieldValue,
                        onPasswordValueChange: (TextFieldValue) -> Unit,
                        modifier: Modifier,
                        showCheckmark: Boolean,
                        showErrorText: Boolean,
                        validationMessage: String,
                        fieldLabel: String,
                        keyboardOptions: KeyboardOptions,
                        contentType: ContentType) {
    // The flag lives in this composable, not in the caller's state, and starts as hidden. It
    // resets to hidden whenever the field leaves composition.
    val passwordVisibility = remember { mutableStateOf(value = false) }

    // While hidden, PasswordVisualTransformation masks each character only on screen. The value
    // passed to onPasswordValueChange stays plain text.
    val formatterState = if (passwordVisibility.value)
        VisualTransformation.None
    else
        PasswordVisualTransformation()

    // The checkmark takes precedence over the error icon
    val statusIcon: (@Composable () -> Unit)? = when {
        showCheckmark -> ({ CheckmarkIcon() })
        showErrorText -> ({ ErrorIcon() })
        else -> null
    }

    // Any keyboardType the caller set is replaced. The caller's other options, such as imeAction,
    // are kept by copy.
    val keyboardOpts = keyboardOptions.copy(keyboardType = KeyboardType.Password)

    // 50 is a percentage, so each corner's radius is half the field height and the ends are fully
    // round.
    val fieldShape = RoundedCornerShape(50)

    // Reads and flips the same remembered flag. Each tap switches between masked and plain
    // display, and the change causes a recomposition.
    val toggleButtonComposable: @Composable () -> Unit = {
        renderTextButton(passwordVisibility.value) {
            passwordVisibility.value = !passwordVisibility.value
        }
    }

    // Every argument is positional, so their order must match ValidatedTextField's parameter list
    // exactly. Reordering would silently swap values of the same type, such as the Boolean flags.
    ValidatedTextField(
        passwordFieldValue,
        onPasswordValueChange,
        modifier,
        showErrorText,
        validationMessage,
        false,
        false,
        fieldLabel,
        null,
        null,
        statusIcon,
        toggleButtonComposable,
        true,
        1,
        keyboardOpts,
        KeyboardActions.Default,
        fieldShape,
        null,
        null,
        false,
        formatterState,
        null,
        contentType
    )
}

@Composable
fun renderOutlinedPasswordField(fieldState: PasswordFieldState,
                                modifier: Modifier = Modifier) {
    // NewPassword tells autofill this field takes a new password, not an existing saved one.
    val contentType = if (fieldState.isNewPassword)
        ContentType.NewPassword
    else
        ContentType.Password

    // The description is added to the caller's modifier before that modifier is passed down, so it
    // is attached to the field itself.
    val describedModifier = modifier.semantics {
        contentDescription = fieldState.contentDescription
    }

    // errorText drives two arguments. When it is null, the error flag is false and an empty string
    // stands in for the message.
    renderPasswordField(
        passwordFieldValue = fieldState.value,
        onPasswordValueChange = fieldState.onChange,
        modifier = describedModifier,
        showCheckmark = fieldState.showCheckmark,
        showErrorText = fieldState.errorText != null,
        validationMessage = fieldState.errorText ?: "",
        fieldLabel = fieldState.label,
        keyboardOptions = fieldState.keyboardOptions,
        contentType = contentType
    )
}

@Composable
fun renderTextButton(isPasswordVisible: Boolean,
                     onClick: () -> Unit) {
    // The icon reflects the current visibility, and a tap runs the toggle passed in by
    // renderPasswordField.
    IconButton(onClick = onClick) {
        PasswordVisibilityIcon(isPasswordVisible)
    }
}

@Composable
fun rememberPasswordHintText(): AnnotatedString {
    return buildAnnotatedString {
        // Bold covers UTF-16 indices 0 up to 66 of whatever text the resource resolves to. The
        // range stays the same for every language.
        append(stringResource(R.string.sign_up_password_must_contain))
        // Emphasizes the leading part of the hint
        addStyle(SpanStyle(fontWeight = FontWeight.Bold), 0, 66)
    }
}
