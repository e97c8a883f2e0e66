/*
 * Shows a new SignInFragment over the onboarding welcome fragment, using that fragment's child
 * fragment manager and a fixed tag.
 */
package app.onboarding.support

import com.selnonex.dairyqueen.features.onboarding.welcome.OnboardingWelcomeFragment
import signin.SignInFragment

internal fun OnboardingWelcomeFragment.showSignInNavigationBottomSheetFragment() {
    val bottomSheetDialogFragment = SignInFragment()
    bottomSheetDialogFragment.show(childFragmentManager, "SignInNavigationBottomSheetFragment")
}
