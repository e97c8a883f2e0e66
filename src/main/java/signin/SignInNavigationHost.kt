package signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.auth.IncompleteProfile
import app.auth.SignInDone
import androidx.core.os.bundleOf
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import com.selnonex.dairyqueen.production.R
import h3.ComposeBridge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import theme.ThemeProvider

/**
 * The sign-in sheet's content (SignInFragment's ComposeView; [kind] 0, the only one built): the onboarding sheet
 * (OnboardingComposables' OnboardingScreen) in the fragment's theme, its buttons wired to the fragment: close, create
 * an account (the sign-up flow, once the view model has prepared it: ContinueToSignUp) or sign in with email (the sign-in flow) on [navController], which close the sheet;
 * Facebook through the fragment's Facebook login (its answer comes back to DelegatingCallback kind 18); Google
 * through the fragment's SessionTokenFetcher (the token signs in through the view model's handleText); help; and a finished sign-in (SignInFragment.handleSuccess). The
 * events the sheet shows are those the fragment's view model queues (SignInCallbacks.uiStateHolder): an account
 * still to be completed or registered goes on to the sign-up flow. A composable body in compiled form: invoked with
 * the composer and the changed flags.
 */
class SignInNavigationHost(
    private val fragment: SignInFragment,
    private val navController: NavController,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer!!), 0)
        return Unit
    }

    /** Leaves the sheet for [destination] (an action or destination id of [navController]). */
    private fun navigateAway(destination: Int) {
        fragment.dismiss()
        navController.navigate(destination)
    }

    @Composable
    private fun Content() {
        val viewModel = fragment.getSignInViewModel()
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The view model's queued outcomes as the sheet's events: a failed provider sign-in is the "oops" message;
        // anything else it queues (an incomplete profile, an account to register) continues in the sign-up flow.
        val events = remember(viewModel) {
            viewModel.uiStateHolder.map { queued ->
                queued.map { event ->
                    if (event is ProviderSignInFailed) CartEvent.GenericError
                    else if (event is ContinueToSignUp) CartEvent.NavigateTo(event.signUpUser)
                    else CartEvent.NavigateTo(R.id.action_global_to_sign_up_navigation)
                }
            }
        }
        // A provider sign-in that ended: signed in closes the sheet with its result; a profile still to complete
        // goes on in the sign-up flow.
        val outcome = viewModel.providerOutcome.collectAsState().value
        LaunchedEffect(outcome) {
            when (outcome) {
                // The activity's signed-in flag: the sheet's observer closes it, the welcome screen goes on.
                is SignInDone -> fragment.signingInViewModelLazy.value.isSignedInLiveData.value = true
                // The provider's new account completes its profile in sign-up, with its tokens (sign_up_user_key).
                is IncompleteProfile -> {
                    fragment.dismiss()
                    navController.navigate(
                        R.id.action_global_to_sign_up_navigation,
                        bundleOf(
                            "sign_up_user_key" to SignUpUser(
                                outcome.signUpMethod, outcome.user, outcome.bffToken, outcome.refreshToken,
                                outcome.isFacebookSignUp, outcome.isGoogleSignUp,
                            ),
                        ),
                    )
                }
                else -> Unit
            }
        }
        val actions = remember(viewModel, context, scope) {
            SignInNavigationActions(
                onDismiss = { fragment.dismiss() },
                onCreateAccount = {
                    fragment.signUpTracker.trackSignUp(SignUpMethod.Email)
                    scope.launch { viewModel.prepareSignUpFlow() }
                },
                onSignInWithEmail = { navigateAway(R.id.action_global_sign_in_navigation) },
                onContinueWithFacebook = {
                    fragment.signUpTracker.trackSignUp(SignUpMethod.Facebook)
                    fragment.facebookLoginWrapper.loginWithFragment(fragment)
                },
                // The account chooser's ID token signs in through the view model (loading meanwhile); a failed fetch
                // ends loading and is tracked as a Google sign-in failure.
                onContinueWithGoogle = {
                    fragment.signUpTracker.trackSignUp(SignUpMethod.Google)
                    scope.launch {
                        fragment.navigator.fetchSessionToken(
                            context,
                            { token ->
                                viewModel.clearError()
                                viewModel.viewModelScope.launch { viewModel.handleText(token) }
                            },
                            { error ->
                                viewModel.hideLoading()
                                viewModel.signUpTracker.trackFailure(error, SignUpMethod.Google)
                            },
                        )
                    }
                },
                onNeedHelp = { navigateAway(R.id.appHelpFragment) },
                // The sheet handles its events head first, so the one consumed is the first queued.
                onEventConsumed = { viewModel.uiStateHolder.value.firstOrNull()?.let(viewModel::removeEvent) },
                // The sign-up user (ContinueToSignUp) travels under "sign_up_user_key", as the sign-up form reads it.
                onNavigate = { destination ->
                    if (destination is Int) navigateAway(destination)
                    else if (destination is SignUpUser) {
                        fragment.dismiss()
                        navController.navigate(R.id.action_global_to_sign_up_navigation, bundleOf("sign_up_user_key" to destination))
                    }
                },
                onFinished = { fragment.handleSuccess() },
            )
        }
        ThemeProvider(fragment.getSelectedTheme.theme) {
            OnboardingScreen(rememberOnboardingState(events, actions))
        }
    }
}
