/*
 * Hosts the Compose sign-in screen and decides where the user goes once sign-in finishes. A
 * fragment-scoped SignInViewModel2 holds the screen's events and reads the stored sign-in state
 * and location. An activity-scoped SignInViewModel is shared with other fragments of the activity.
 * The multi-factor step reports back through fragment results keyed "MfaResult…", which lead to
 * navigateAfterSignIn, to validating an incomplete user, or to an incorrect-credentials event. The
 * NavController chosen in onCreateView is captured by those listeners and by the screen content,
 * so every navigation from one view goes through the same controller.
 */
package com.selnonex.dairyqueen.features.signin

import app.navigation.HiltBaseFragment
import app.analytics3.AnalyticsTracker
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.production.R
import theme.ThemeState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.ErrorLogger
import navutils.ActivityNavigation
import signin.IncompleteUserNullError
import signin.SignInEvent
import signin.SignInViewModel
import signin.SignInViewModel2

@AndroidEntryPoint
class SignInScreenFragment : HiltBaseFragment(2) {

    internal val signInViewModel: SignInViewModel2 by viewModels()
    /**
     * Shared with the activity's other fragments; navigateAfterSignIn sets its signed-in flag.
     */
    private val mfaSignInViewModel: SignInViewModel by activityViewModels()

    @Inject
    lateinit var firebaseAnalytics: AnalyticsTracker

    @Inject
    lateinit var appDependency: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = appDependency

    fun navigateAfterSignIn(navController: NavController) {
        // Set before any branch, so observers of the shared view model see a signed-in state even
        // when the stored preference says the user is not signed in.
        mfaSignInViewModel.isSignedInLiveData.value = true
        // Signed in with no stored location pops back to the previous screen. Signed in with a
        // location restarts MainActivity. Otherwise an empty "signedInResult" is posted and the
        // stack is popped.
        when {
            signInViewModel.sharedPreferenceManager.isSignedIn() &&
                !signInViewModel.userLocationService.hasLocation() -> {
                navController.popBackStack()
            }
            signInViewModel.sharedPreferenceManager.isSignedIn() -> {
                val intent = Intent(requireContext(), MainActivity::class.java).apply {
                    // If a MainActivity already exists in the task, the activities above it are
                    // cleared.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.activity_enter_fade_in, R.anim.activity_exit_fade_out)
                // Finishing the current activity keeps back navigation from returning to sign-in.
                requireActivity().finish()
            }
            else -> {
                // The bundle is empty because listeners react to the key alone.
                setFragmentResult("signedInResult", bundleOf())
                navController.popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A signed-in user navigates in this fragment's own nav host, and anyone else uses the
        // controller that ActivityNavigation finds for the activity.
        val navController: NavController = when {
            signInViewModel.sharedPreferenceManager.isSignedIn() -> findNavController()
            else -> ActivityNavigation.findNavController(requireActivity())
        }

        // Registering again with the same key replaces the earlier listener, so each rebuilt view
        // rebinds the listeners to its new navController.
        setFragmentResultListener("MfaResultSignInComplete") { _, _ -> navigateAfterSignIn(navController) }

        setFragmentResultListener("MfaResultIncompleteUser") { _, bundle ->
            val user: User? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("IncompleteUser", User::class.java)
            } else {
                bundle.getParcelable("IncompleteUser")
            }
            val signUpMethod: SignUpMethod? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("SignUpMethod", SignUpMethod::class.java)
            } else {
                bundle.getParcelable("SignUpMethod")
            }
            // Missing tokens stay null and are passed on as they are.
            val bffToken: String? = bundle.getString("BffToken")
            val refreshToken: String? = bundle.getString("RefreshToken")

            if (user != null) {
                // A missing sign-up method defaults to Email.
                signInViewModel.validateIncompleteUser(user, signUpMethod ?: SignUpMethod.Email, bffToken, refreshToken)
            } else {
                // With no user there is nothing to validate, so the error is only logged and no
                // navigation happens.
                ErrorLogger.log(null, IncompleteUserNullError.INSTANCE)
            }
        }

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // signInScreenContent builds the composable from this fragment and the chosen
            // controller.
            setContent(signin.signInScreenContent(this@SignInScreenFragment, navController))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            FirebaseAnalytics.Param.SCREEN_NAME to "Sign In",
            "content_group" to "Sign In",
            "login_status" to firebaseAnalytics.getLoginStatus(),
        )

        // getBoolean returns false for a missing key, so only an explicit true adds the sign-up
        // success event, and the safe call covers only absent arguments.
        arguments?.getBoolean("signUpSuccess")?.let {
            if (it) {
                signInViewModel.addEvent(SignInEvent.SignUpSuccess)
            }
        }

        // Registered in onViewCreated, unlike the MFA listeners in onCreateView; a wrong password
        // in the MFA step becomes an event on the screen's view model.
        setFragmentResultListener("MfaResultIncorrectCredentials") { _, _ ->
            signInViewModel.addEvent(SignInEvent.IncorrectCredentials)
        }
    }

    /** The sign-in screen's "forgot password": the reset step of the sign-in graph. */
    fun navigateToForgotPassword(navController: NavController) {
        navController.navigate(R.id.action_signInScreenFragment_to_forgotPasswordFragment)
    }

    /**
     * The sign-in screen's navigation events: a finished sign-in leaves sign-in, an issued email code goes to the code
     * step with the typed email and password, an incomplete profile to sign-up with the user filled in.
     */
    fun handleSignInResult(navController: NavController, event: SignInEvent) {
        when (event) {
            signin.SignInComplete -> navigateAfterSignIn(navController)
            is signin.SignInMfaIssued -> navController.navigate(
                R.id.action_signInScreenFragment_to_mfaFragment,
                bundleOf(
                    "userEmail" to event.userEmail,
                    "userPassword" to event.userPassword,
                    "showAccountCreationSuccess" to false,
                ),
            )
            is signin.SignInIncompleteProfile -> navController.navigate(
                R.id.action_global_to_sign_up_navigation,
                bundleOf("sign_up_user_key" to event.user),
            )
            else -> Unit
        }
    }
}
