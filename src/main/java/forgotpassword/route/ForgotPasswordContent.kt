package forgotpassword.route

import androidx.compose.runtime.Composable
import app.ui2.ForgotPasswordScreen

/** The "check your inbox" page; closing it or its button goes back through [navigateToOnboarding]. */
@Composable
fun ForgotPasswordContent(navigateToOnboarding: () -> Unit) {
    ForgotPasswordScreen(onBackToSignIn = navigateToOnboarding)
}
