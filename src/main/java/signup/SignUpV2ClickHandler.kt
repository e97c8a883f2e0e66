/*
 * Runs one of several actions on the sign-up fragment, chosen by the kind given at construction,
 * so a single class can be handed out as different no-argument callbacks. Each call reads the
 * fragment's state when it is invoked, not when the handler was built. Kinds 0 to 6 each have
 * their own branch, and every other value, negatives included, falls through to opening the FAQ
 * link.
 */
package signup

import android.os.Bundle
import androidx.compose.foundation.m0_2
import androidx.lifecycle.lifecycleScope
import app.cart.LambdaDispatcher
import com.selnonex.dairyqueen.features.signupv2.SignUpV2Fragment
import com.selnonex.dairyqueen.production.R
import app.ui.deals.NavControllerFinder
import app.ui.deals.NavigationIntents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.ActionFactory
import app.ui2.NavigationHelper

public class SignUpV2ClickHandler(
    public final val fragment: SignUpV2Fragment,
    public final val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val signUpV2Fragment = this.fragment
        when (this.kind) {
            0 -> {
                // Prefills sign-in with whatever is currently typed in the email field and sets
                // signUpSuccess to false in the arguments.
                val navController = NavControllerFinder.find(signUpV2Fragment)
                val existingEmail = signUpV2Fragment.viewModel.uiState.value.emailSection.email.text
                val bundle = Bundle()
                bundle.putString("existingEmail", existingEmail)
                bundle.putBoolean("signUpSuccess", false)
                NavigationHelper.navigateWithArgs(navController, R.id.action_global_sign_in_navigation, bundle, ActionFactory.buildOptions(LambdaDispatcher(13)))
            }
            1 -> NavigationHelper.navigate(NavControllerFinder.find(signUpV2Fragment), R.id.action_signUpV2Fragment_to_forgotPasswordFragment)
            2 -> signUpV2Fragment.lifecycleScope.launch(block = m0_2(signUpV2Fragment, null, 28) as suspend CoroutineScope.() -> Unit)
            3 -> signUpV2Fragment.facebookLoginWrapper.loginWithFragment(signUpV2Fragment)
            4 -> signUpV2Fragment.navigateOnSuccess()
            5 -> {
                // Clear the current error
                val errorState = signUpV2Fragment.viewModel.errorState
                // Retries compare-and-set until it succeeds, so a value written between the read
                // and the set is also replaced by null.
                do {
                    val value = errorState.value
                } while (!errorState.compareAndSet(value, null))
            }
            6 -> signUpV2Fragment.confirmCancelSignUp()
            else -> {
                // When faqUrl is null the click does nothing.
                val faqUrl = signUpV2Fragment.viewModel.faqUrl
                if (faqUrl != null) {
                    NavigationIntents.openUrl(signUpV2Fragment.requireActivity(), faqUrl)
                }
            }
        }
    }
}
