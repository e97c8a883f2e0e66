package signup

/** Texts and click callbacks of the sign-up error bottom sheet. */
data class SignUpErrorBottomSheetState(
    val title: String,
    val subTitle: String,
    val faqLink: String,
    val onFaqClick: () -> Unit,
    val emailSignInLabel: String,
    val emailSignIn: () -> Unit,
    val forgotPasswordLink: String,
    val recoverPassword: () -> Unit,
    val continueWithGoogleLabel: String,
    val continueWithGoogle: () -> Unit,
    val continueWithFacebookLabel: String,
    val continueWithFacebook: () -> Unit,
    val continueAsGuestLabel: String,
    val continueAsGuest: () -> Unit,
    val dismissLabel: String,
    val dismiss: () -> Unit,
    val separatorText: String
)
