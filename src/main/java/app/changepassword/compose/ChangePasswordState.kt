/*
 * Gathers everything the change-password screen draws: resolved strings, three password field
 * states, the hint text and colour, the submitting flag, the submit action and the snackbar host
 * with its messages.
 */
package app.changepassword.compose

import androidx.compose.ui.graphics.Color
import app.compose3.AppBarAction
import d5.g_2
import app.compose2.s8_2
import app.checkout5.PasswordFieldState

/**
 * As a data class, equality and copy cover every property, and the onSubmit lambda is compared by
 * reference.
 */
data class ChangePasswordState(
    val topBarTitle: String,
    val topBarNavigationAction: AppBarAction?,
    val title: String,
    val description: String,
    val currentPasswordState: PasswordFieldState,
    val newPasswordState: PasswordFieldState,
    val passwordRequirementsString: g_2,
    val passwordRequirementsColor: Color,
    val newPasswordConfirmationState: PasswordFieldState,
    val isSubmitting: Boolean,
    val submitButtonText: String,
    val onSubmit: () -> Unit,
    val snackbarHostState: s8_2,
    val genericErrorMessage: String,
    val invalidCurrentPasswordMessage: String,
    val reusedPasswordMessage: String,
    val tokenExpiredMessage: String,
    val snackbarDismissLabel: String,
)
