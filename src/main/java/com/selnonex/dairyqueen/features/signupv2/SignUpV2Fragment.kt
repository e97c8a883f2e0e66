/*
 * Shows the sign-up screen as a Compose view inside a fragment, reading state from SignUpViewModel
 * and passing it, with localized error strings, to SignUpContent2. Pressing back and dismissing
 * the confirmation sheet both check the view model's isNonEmailSignUp. A non-email sign-up asks
 * before leaving and then resets the BFF state, while an email sign-up simply navigates up.
 * Facebook login results reach the callback registered in onCreateView through onActivityResult
 * and the injected CallbackManager. The MFA fragment result leads to navigateOnSuccess, which
 * picks the next screen by host activity and location permission.
 */
package com.selnonex.dairyqueen.features.signupv2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.camera.capture.CancelListener
import app.compose3.TwoButtonBottomSheet
import app.content.SignUpErrorMessages
import app.delegate.DelegateAdapter
import app.tagged.DelegatingCallback
import app.location3.NearbyRestaurantChecker
import app.ui2.NavControllerUtils
import app.ui2.NavigationHelper
import com.facebook.CallbackManager
import com.selnonex.dairyqueen.OnboardingActivity
import com.selnonex.dairyqueen.production.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import signin.FacebookLoginLauncher
import signin.SessionTokenFetcher
import signin.SignInViewModel
import signup.SignUpViewModel
import theme.ThemeState

@AndroidEntryPoint
class SignUpV2Fragment : Hilt_SignUpV2Fragment() {

    @Inject lateinit var signUpErrorMessages: SignUpErrorMessages
    @Inject lateinit var userLocationService: NearbyRestaurantChecker
    @Inject lateinit var callbackManager: CallbackManager
    @Inject lateinit var facebookLoginWrapper: FacebookLoginLauncher
    @Inject lateinit var analyticsService: SessionTokenFetcher
    @Inject lateinit var getSelectedTheme: ThemeState
    @Inject lateinit var getMainIntent: DelegateAdapter

    /**
     * viewModels() scopes SignUpViewModel to this fragment, while signInViewModel below comes from
     * activityViewModels() and is shared with the hosting activity.
     */
    internal val viewModel: SignUpViewModel by viewModels()

    /** The sign-up's view model, under the name the Facebook login's callback (DelegatingCallback) reads. */
    fun viewModel(): SignUpViewModel = viewModel
    internal val signInViewModel: SignInViewModel by activityViewModels()

    /**
     * notifyCancelled runs on every back press, before confirmCancelSignUp decides whether to ask
     * or to leave.
     */
    private val backPressedCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            viewModel.notifyCancelled()
            confirmCancelSignUp()
        }
    }

    /**
     * For a non-email sign-up, the sheet's texts are passed as arguments under fixed keys, and its
     * dismissal is handled by cancelListener. An email sign-up leaves at once with navigateUp.
     */
    internal fun confirmCancelSignUp() {
        if (viewModel.isNonEmailSignUp()) {
            val theme = getSelectedTheme.theme
            val title = getString(R.string.sign_up_cancel_sign_up)
            val subTitle = getString(R.string.sign_up_are_you_sure_you_want_to_cancel)
            val primaryActionText = getString(R.string.sign_up_continue_signing_up)
            val secondaryActionText = getString(R.string.sign_up_exit_sign_up)
            TwoButtonBottomSheet(cancelListener, theme).apply {
                arguments = Bundle().apply {
                    putString("titleKey", title)
                    putString("subTitleKey", subTitle)
                    putString("primaryButtonKey", primaryActionText)
                    putString("secondaryButtonKey", secondaryActionText)
                }
            }.show(childFragmentManager, "SignUpV2Fragment")
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Inside OnboardingActivity with location permission granted, it opens home with a fade and
     * finishes the activity, so back cannot return to onboarding. Without permission it goes to
     * belbeNoFragment. In any other activity it uses the global dashboard action.
     */
    internal fun navigateOnSuccess() {
        if (requireActivity() is OnboardingActivity) {
            if (userLocationService.hasLocationPermission()) {
                startActivity(getMainIntent.createHomeIntent(requireContext()))
                requireActivity().overridePendingTransition(R.anim.activity_enter_fade_in, R.anim.activity_exit_fade_out)
                requireActivity().finish()
                return
            } else {
                findNavController().also {
                    NavigationHelper.navigate(it, R.id.action_signUpV2Fragment_to_belbeNoFragment)
                }
            }
        } else {
            findNavController().also {
                NavigationHelper.navigate(it, R.id.action_global_dashboardFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These result keys must match the keys used by the fragments that set them. Registering
        // in onViewCreated puts the listeners in place before those screens return.
        setFragmentResultListener("EditSelectedLocationChosen") { _, bundle ->
            viewModel.onSelectedLocationChosen(bundle)
        }
        setFragmentResultListener("MfaResultSignInComplete") { _, _ ->
            navigateOnSuccess()
        }

        // Bound to viewLifecycleOwner, so the callback is dropped with the view. The explicit
        // remove in onDestroyView does the same earlier.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result is forwarded to Facebook's CallbackManager. Without this, the
        // Facebook login result never reaches the callback registered in onCreateView.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        backPressedCallback.remove()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment's own nav controller when the flag is on, otherwise the activity's.
        val hostNavController = if (viewModel.featureFlagStore.isEnabled()) {
            findNavController()
        } else {
            NavControllerUtils.findNavController(requireActivity())
        }

        // This runs in each onCreateView, so a recreated view registers a new callback.
        facebookLoginWrapper.registerCallback(DelegatingCallback(this, 0))

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                val uiState = viewModel.uiState.collectAsState().value

                // skipAgeGate is fixed at true, so showPasswordOnScreen is false and
                // SignUpContent2 always receives true.
                val skipAgeGate = true

                val options = SignUpUiOptions(
                    isEmailSignUpEnabled = uiState.isEmailSignUpEnabled,
                    isLinkClicking = uiState.isLinkClicking,
                    showPasswordOnScreen = !skipAgeGate
                )

                // tooManyFailedAttempts and userPassword share the account-disabled text,
                // isPasswordRestrictedFormat shares the generic failure text, and the three
                // partner-specific messages are null.
                val errorMessages = SignUpV2ErrorMessages(
                    tooManyFailedAttempts = getString(R.string.account_disabled_error_message),
                    generic = getString(R.string.signup_failure_generic),
                    userPassword = getString(R.string.account_disabled_error_message),
                    isEmailDuplicate = getString(R.string.signup_account_already_exists),
                    isPasswordRestrictedFormat = getString(R.string.signup_failure_generic),
                    isIncompletePartnerSignup = null,
                    isEmailDuplicateFacebook = null,
                    isEmailDuplicateGoogle = null
                )

                SignUpContent2(
                    theme = getSelectedTheme.theme,
                    options = options,
                    errorMessages = errorMessages,
                    nutritionalDetailText = getString(R.string.full_calorie_information),
                    hostNavController = hostNavController,
                    signUpInitialTabIndex = 0,
                    email = null,
                    skipAgeGate = skipAgeGate,
                )
            }
        }
    }

    /**
     * Runs when the confirmation sheet is dismissed. resetBffState only runs while the fragment is
     * added, and the nav controller is chosen by the same feature flag as in onCreateView.
     */
    private val cancelListener = object : CancelListener() {
        override fun onDismiss() {
            if (viewModel.isNonEmailSignUp()) {
                if (isAdded) {
                    viewModel.resetBffState()
                }

                val hostNavController = if (viewModel.featureFlagStore.isEnabled()) {
                    findNavController()
                } else {
                    NavControllerUtils.findNavController(requireActivity())
                }

                hostNavController.navigateUp()
            }
        }
    }
}
