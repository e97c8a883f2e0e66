package app.onboarding.location

import androidx.compose.runtime.Composable

/**
 * The enable-location screen as the onboarding fragment calls it: an anonymous user (no account
 * yet) can go back, and Canada gets its own graphic. Enabling asks for the permission; "maybe
 * later" goes on to the main screen.
 */
@Composable
fun LocationOnboardingRoute(
    isAnonymous: Boolean,
    isCanada: Boolean,
    navigateUp: () -> Unit,
    requestLocationPermissions: () -> Unit,
    navigateToMainActivity: () -> Unit,
) {
    LocationOnboardingScreen(
        showBack = isAnonymous,
        isCa = isCanada,
        onClickBack = navigateUp,
        onClickEnableButton = requestLocationPermissions,
        onClickMaybeLater = navigateToMainActivity,
    )
}
