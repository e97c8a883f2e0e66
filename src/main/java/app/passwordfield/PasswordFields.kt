package app.passwordfield

import androidx.compose.runtime.Composable
import app.checkout5.PasswordFieldState
import app.checkout5.renderOutlinedPasswordField

/** The app's outlined password field of a [PasswordFieldState] under this package's name. */
@Composable
fun showPasswordField(state: PasswordFieldState) = renderOutlinedPasswordField(state)
