package signin

import androidx.compose.material3.SnackbarHostState

/**
 * The texts, buttons and snackbar host of the onboarding sheet (create account, sign in with
 * email, Google, Facebook, help), as rememberOnboardingState builds them.
 */
data class OnboardingUiState(
    val dismissButton: IconButtonState,
    val logoContentDescription: String,
    val title: String,
    val subtitle: String,
    val createAccountButton: FilledButtonFullState,
    val signInWithEmailButton: TextButtonState,
    val signInPrompt: RebrandEmailSignInButtonState,
    val orDividerText: String,
    val googleButton: FilledButtonFullState,
    val facebookButton: FilledButtonFullState,
    val needHelpButton: TextButtonState,
    val snackbarHostState: SnackbarHostState,
)
