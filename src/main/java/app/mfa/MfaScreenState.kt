/*
 * Holds everything the verification-code screen needs to draw and react: display strings, the back
 * icon, callbacks for back, submit, resend and text edits, the current text-field value with its
 * error flag and label, and the snackbar state.
 */
package app.mfa

import f4.a_2
import androidx.compose.ui.text.input.TextFieldValue

/**
 * maxCharacters defaults to 6 when the caller passes nothing, so only screens needing a different
 * code length set it.
 */
data class MfaScreenState(
    val toolbarHeader: String,
    val backIcon: a_2,
    val backContentDescription: String,
    val verifyHeader: String,
    val verifySubheader: String,
    val verifyEmail: String,
    val verifyCodeExpires: String,
    val submitButtonText: String,
    val resendButtonText: String,
    val noCodeText: String,
    val onBackPressed: () -> Unit,
    val onSubmitPressed: () -> Unit,
    val onResendCodePressed: () -> Unit,
    val onTextFieldChanged: (TextFieldValue) -> Unit,
    val snackbarState: SnackbarState,
    val showTextFieldError: Boolean,
    val textFieldValue: TextFieldValue,
    val textFieldLabel: String,
    val textFieldErrorText: String,
    val maxCharacters: Int = 6
) {
    /** The snackbar's colours (container and content), as the snackbar drawing reads them. */
    val snackbarColors: SnackbarState get() = snackbarState
}
