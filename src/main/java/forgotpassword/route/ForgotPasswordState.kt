package forgotpassword.route

import androidx.compose.foundation.ScrollState
import app.compose3.AppBarAction

/**
 * The texts and callbacks of the page shown once the reset mail is sent: the toolbar action
 * (close), the title and body, and the button back to sign in.
 */
data class ForgotPasswordState(
    val toolbarAction: AppBarAction,
    val title: String,
    val body: String,
    val buttonText: String,
    val onButtonClick: () -> Unit,
    val scrollState: ScrollState,
)
