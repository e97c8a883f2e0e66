package com.selnonex.dairyqueen.features.onboarding.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selnonex.dairyqueen.R

/** The welcome screen's navigation actions. */
object OnboardingWelcomeFragmentDirections {
    /** Opens the code step. */
    fun actionOnboardingWelcomeFragmentToOnboardingOtpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.otpFragment)
}
