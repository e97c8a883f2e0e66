package app.onboarding.support

import androidx.compose.runtime.Composable
import com.selnonex.dairyqueen.features.onboarding.welcome.OnboardingWelcomeFragment

/**
 * The welcome content as the fragment's view calls it. The legal links and the buttons are the
 * fragment's own handlers; phone login is not offered on this screen.
 */
@Composable
internal fun OnboardingWelcomeFragment.OnboardingWelcomeContent(
    loginWithPhone: () -> Unit,
    openTermsAndConditionsPage: () -> Unit,
    openPrivacyStatementPage: () -> Unit,
) {
    OnboardingWelcomeContent()()
}
