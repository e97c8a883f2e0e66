/*
 * Extension that moves the onboarding welcome fragment to the next onboarding destination through
 * the nav controller found for it, once a flag allows it.
 */
package app.onboarding.support

import com.selnonex.dairyqueen.features.onboarding.welcome.OnboardingWelcomeFragment
import com.selnonex.dairyqueen.production.R
import app.ui2.NavigationHelper
import app.ui.deals.NavControllerFinder

/**
 * Navigates to the onboarding location screen once [shouldNav] is true.
 */
internal fun OnboardingWelcomeFragment.OnboardingNavigationAction(shouldNav: Boolean?) {
    // shouldNav is nullable; null and false both skip navigation, and only true navigates.
    if (shouldNav?.equals(true) == true) {
        NavigationHelper.navigate(
            NavControllerFinder.findNavController(
                this
            ),
            R.id.action_onboardingFragment_to_belbeNoFragment
        )
    }
}
