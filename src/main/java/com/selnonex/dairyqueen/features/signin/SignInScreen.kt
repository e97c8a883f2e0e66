package com.selnonex.dairyqueen.features.signin

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.navigation.NavController
import com.selnonex.dairyqueen.production.R
import signin.SignInComplete
import signin.SignInEvent
import signin.SignInIncompleteProfile
import signin.SignInMfaIssued
import signin.SignInRoute
import signin.SignInScreenActions
import signin.SignInViewModel
import signin.SignInViewModel2

/**
 * The email sign-in screen of [SignInScreenFragment]. The form goes to [signInViewModel]; its
 * navigation events leave the screen: a finished sign-in through the fragment's own exit, an
 * issued email code to the code step with the typed email and password, an incomplete profile to
 * sign-up with the user filled in.
 */
@Composable
fun SignInScreen(
    navController: NavController,
    mfaSignInViewModel: SignInViewModel,
    signInViewModel: SignInViewModel2,
) {
    val view = LocalView.current
    val actions = SignInScreenActions(
        onSignIn = signInViewModel::validateFields,
        onForgotPassword = {
            navController.navigate(R.id.action_signInScreenFragment_to_forgotPasswordFragment)
        },
        onBack = { navController.popBackStack() },
        onChangeEmail = signInViewModel::onEmailChanged,
        onChangePassword = signInViewModel::onPasswordChanged,
    )
    val handleEvent: (SignInEvent) -> Unit = { event ->
        when (event) {
            SignInComplete -> view.findFragment<SignInScreenFragment>().navigateAfterSignIn(navController)
            is SignInMfaIssued -> navController.navigate(
                R.id.action_signInScreenFragment_to_mfaFragment,
                bundleOf(
                    "userEmail" to event.userEmail,
                    "userPassword" to event.userPassword,
                    "showAccountCreationSuccess" to false,
                ),
            )
            is SignInIncompleteProfile -> navController.navigate(
                R.id.action_global_to_sign_up_navigation,
                bundleOf("sign_up_user_key" to event.user),
            )
            else -> Unit
        }
    }
    SignInRoute(viewModel = signInViewModel, actions = actions, handleEvent = handleEvent)
}
