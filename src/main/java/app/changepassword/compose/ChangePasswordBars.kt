package app.changepassword.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.TextFieldValue
import d5.g_2
import h3.ComposeBridge

/* The change-password screen's parts that ChangePasswordScreen calls, each drawn by its compiled lambda. */

/** The top app bar: ContentLambda kind 0. */
@Composable
fun ChangePasswordTopBar(state: ChangePasswordState) {
    ContentLambda(state, 0).invoke(h3.s_2.of(currentComposer), 0)
}

/** The snackbar host: ContentLambda kind 1. */
@Composable
fun ChangePasswordBottomBar(state: ChangePasswordState) {
    ContentLambda(state, 1).invoke(h3.s_2.of(currentComposer), 0)
}

/** The loading overlay's content while a change is sent: ChangePasswordAnimatedLambda's visibility. */
@Composable
fun AnimatedVisibilityScope.ChangePasswordLoadingIndicator(state: ChangePasswordState) {
    ChangePasswordAnimatedLambda(state).visibilityFor(this)
}

/** The snackbar ContentLambda's host shows, in the compiled form (data, composer, changed). */
object ActionEntry {
    @JvmField
    val content: (Any?, Any?, Any?) -> Unit = { data, composer, _ ->
        val snackbar: @Composable () -> Unit = { Snackbar(data as SnackbarData) }
        @Suppress("UNCHECKED_CAST")
        (snackbar as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}

/** A text of the state's annotated-string form (passwordRequirementsString). */
@Composable
fun Text(text: g_2, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = TextStyle.Default) =
    androidx.compose.material3.Text(text.string, modifier, color = color, style = style)

/**
 * A password field's state under the argument names the change-password screen builds it with: a valid field shows
 * its checkmark, an error message its error, and a mandatory field is a new password (autofill).
 */
fun PasswordFieldState(
    label: String,
    field: TextFieldValue,
    onFieldChange: (TextFieldValue) -> Unit,
    fieldIsValid: Boolean,
    fieldErrorMessage: String?,
    keyboardOptions: KeyboardOptions,
    errorContentDescription: String,
    isMandatory: Boolean,
) = app.checkout5.PasswordFieldState(label, field, onFieldChange, fieldIsValid, fieldErrorMessage, keyboardOptions, errorContentDescription, isMandatory)
