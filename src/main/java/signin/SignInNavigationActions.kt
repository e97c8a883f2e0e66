package signin

/**
 * The onboarding sheet's callbacks, in the order the navigation host builds them: close, create
 * account, sign in with email, Facebook, Google, help, an event handled, a destination or link to
 * open, and the sheet's work finished.
 */
data class SignInNavigationActions(
    val onDismiss: () -> Unit,
    val onCreateAccount: () -> Unit,
    val onSignInWithEmail: () -> Unit,
    val onContinueWithFacebook: () -> Unit,
    val onContinueWithGoogle: () -> Unit,
    val onNeedHelp: () -> Unit,
    val onEventConsumed: (CartEvent) -> Unit,
    val onNavigate: (Any?) -> Unit,
    val onFinished: () -> Unit,
)
