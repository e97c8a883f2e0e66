package com.selnonex.dairyqueen.features.signupv2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.navigation.NavController
import components.openUrl
import app.ui2.NavigationHelper
import com.selnonex.dairyqueen.production.R
import signup.ActionSignUpV2FragmentToSelectFavoriteLocationFragment
import signup.SignUpViewModel
import theme.DqTheme
import theme.ThemeProvider

/**
 * SignUpV2Fragment's screen: the form of its [SignUpViewModel] (the fragment the view belongs to) in the selected
 * theme. Back asks the fragment (a provider sign-up confirms first); the favorite location opens the select-location
 * screen on [hostNavController] (its pick comes back as "EditSelectedLocationChosen"); a signed-in new account goes
 * on as the fragment decides (home or the location step), or first enters the emailed code (the MFA screen).
 * [signUpInitialTabIndex] and [skipAgeGate] do not change this form (one page, no age gate); [email], when given,
 * fills an empty email field.
 */
@Composable
fun SignUpContent2(
    theme: DqTheme?,
    options: SignUpUiOptions,
    errorMessages: SignUpV2ErrorMessages,
    nutritionalDetailText: String,
    hostNavController: NavController,
    signUpInitialTabIndex: Int,
    email: String?,
    skipAgeGate: Boolean,
) {
    val fragment = LocalView.current.findFragment<SignUpV2Fragment>()
    val viewModel = fragment.viewModel
    ThemeProvider(theme) {
        SignUpForm(
            viewModel = viewModel,
            options = options,
            errorMessages = errorMessages,
            footnote = nutritionalDetailText,
            email = email,
            onBack = {
                viewModel.notifyCancelled()
                fragment.confirmCancelSignUp()
            },
            onChooseLocation = {
                val directions = ActionSignUpV2FragmentToSelectFavoriteLocationFragment(viewModel.uiState.value.selectedRestaurant)
                NavigationHelper.navigate(hostNavController, directions.a(), directions.b())
            },
            onSignedUp = { fragment.navigateOnSuccess() },
            // The MFA screen answers with "MfaResultSignInComplete", which the fragment listens to.
            onMfaRequired = { email, password ->
                NavigationHelper.navigate(
                    hostNavController, R.id.mfaFragment,
                    bundleOf("userEmail" to email, "userPassword" to password, "showAccountCreationSuccess" to true),
                )
            },
            onSignInWithEmail = { email ->
                NavigationHelper.navigate(
                    hostNavController, R.id.action_global_sign_in_navigation,
                    bundleOf("existingEmail" to email, "signUpSuccess" to false),
                )
            },
            onOpenUrl = { url -> openUrl(fragment.requireActivity(), url) },
            onForgotPassword = {
                NavigationHelper.navigate(hostNavController, R.id.action_signUpV2Fragment_to_forgotPasswordFragment)
            },
        )
    }
}
