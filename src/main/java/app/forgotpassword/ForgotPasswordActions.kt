/*
 * Bundles the forgot-password screen's callbacks for closing, resetting, editing the email and
 * showing success into one value.
 */
package app.forgotpassword

import androidx.compose.ui.text.input.TextFieldValue

data class ForgotPasswordActions(
    val onClickClose: () -> Unit,
    val onClickResetPassword: () -> Unit,
    val onUpdateEmail: (TextFieldValue) -> Unit,
    val onNavigateToSuccess: () -> Unit
) {
    /** The screen's name for [onUpdateEmail]. */
    val onEmailChange: (TextFieldValue) -> Unit get() = onUpdateEmail
}
