/*
 * Immutable snapshot of what the forgot-password screen draws: toolbar action, texts and labels,
 * current email, error text, and the edit and reset callbacks.
 */
package app.forgotpassword

import androidx.compose.ui.text.input.TextFieldValue
import app.compose3.AppBarAction

data class ForgotPasswordScreenState(
    val toolbarAction: AppBarAction,
    val title: String,
    val subtitle: String,
    val emailLabel: String,
    val emailContentDesc: String,
    val email: TextFieldValue,
    val onUpdateEmail: (TextFieldValue) -> Unit,
    val emailErrorText: String,
    val resetPasswordText: String,
    val onClickReset: () -> Unit
)
