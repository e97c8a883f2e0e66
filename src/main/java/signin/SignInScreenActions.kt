package signin

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Set of actions require by the sign in screen.
 * @param onSignIn A callback to trigger when the sign in button is clicked.
 * @param onForgotPassword A callback to trigger when the forgot password button is clicked.
 * @param onBack A callback to trigger when the back button is pressed.
 * @param onChangeEmail A callback to trigger when the email input field changes.
 * @param onChangePassword A callback to trigger when the password input field changes.
 */
data class SignInScreenActions(
    val onSignIn: () -> Unit,
    val onForgotPassword: () -> Unit,
    val onBack: () -> Unit,
    val onChangeEmail: (email: TextFieldValue) -> Unit,
    val onChangePassword: (password: TextFieldValue) -> Unit,
)
