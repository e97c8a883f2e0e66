/*
 * Extension properties that give the sign-in screen its state and input callbacks under the names
 * it reads. Each one is a getter that returns the matching field of SignInScreenState,
 * SignInScreenActions or AppBarAction on every access, so the screen sees the current value.
 */
package signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.text.input.TextFieldValue
import app.compose3.AppBarAction
import app.compose3.BasicTextFieldState
import app.checkout5.PasswordFieldState

/*
 * The email sign-in screen reads its state and actions under these names.
 */

val SignInScreenState.title: String get() = titleString
val SignInScreenState.subtitle: String get() = subtitleString
val SignInScreenState.backAction: AppBarAction get() = navAction
val SignInScreenState.emailField: BasicTextFieldState get() = emailTextField
val SignInScreenState.passwordField: PasswordFieldState get() = passwordTextField
val SignInScreenState.forgotPasswordText: String get() = forgotPassword
/**
 * Returns the stored callback itself; the click runs only when the screen invokes the returned
 * function.
 */
val SignInScreenState.onForgotPasswordClick: () -> Unit get() = onClickForgotPassword
val SignInScreenState.signInText: String get() = signInButton
val SignInScreenState.onSignInClick: () -> Unit get() = onClickSignIn
val SignInScreenState.isLoading: Boolean get() = showLoading
/**
 * Reaches one level in, to the holder's state.
 */
val SignInScreenState.snackbarHostState: SnackbarHostState get() = snackbarState.state

val SignInScreenActions.onEmailChange: (TextFieldValue) -> Unit get() = onChangeEmail
val SignInScreenActions.onPasswordChange: (TextFieldValue) -> Unit get() = onChangePassword

/** The back and close buttons' action. */
val AppBarAction.onClick: () -> Unit get() = onInvoke
