/*
 * Builds the sign-in screen's Compose content and its fragment result listener. The content wraps
 * the route in the fragment's selected theme and connects the screen's actions to the fragment's
 * view model and to navigation. The listener ignores the result key and bundle and always
 * continues navigation after sign-in.
 */
package signin

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.selnonex.dairyqueen.features.signin.SignInScreenFragment
import theme.ThemeProvider

/**
 * Content of the sign-in screen, shown in the selected theme.
 */
fun signInScreenContent(
    fragment: SignInScreenFragment,
    navController: NavController,
): @Composable () -> Unit = {
    ThemeProvider(fragment.getSelectedTheme.theme) {
        // The actions are passed by position, so their order must follow SignInScreenActions: sign
        // in, forgot password, back, email change, password change. The last lambda passes each
        // sign-in result to the fragment together with the nav controller.
        SignInRoute(
            fragment.signInViewModel,
            SignInScreenActions(
                fragment.signInViewModel::trySignIn,
                { fragment.navigateToForgotPassword(navController) },
                { navController.popBackStack() },
                fragment.signInViewModel::updateEmail,
                fragment.signInViewModel::updatePassword,
            ),
            { result -> fragment.handleSignInResult(navController, result) },
        )
    }
}

/**
 * Fragment result listener that continues navigation after sign-in.
 */
fun signInResultListener(
    fragment: SignInScreenFragment,
    navController: NavController,
): (String, Bundle) -> Unit = { _, _ ->
    fragment.navigateAfterSignIn(navController)
}
