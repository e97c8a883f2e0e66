/*
 * Holds the text, images and click callbacks for the onboarding welcome screen. Only mainImageUrl
 * may be null, and headerImage defaults to a bundled drawable resource.
 */
package app.onboarding.support

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString
import com.selnonex.dairyqueen.R

data class OnboardingWelcomeScreenState(
    @DrawableRes val headerImage: Int = R.drawable.dq_header_image,
    val headerText: String,
    val headerSubtext: String,
    val mainImageUrl: String?,
    val signInSignUpButtonText: String,
    val onSignInSignUpButtonClicked: () -> Unit,
    val continueAsGuestButtonText: String,
    val onContinueAsGuestClicked: () -> Unit,
    val legalAnnotatedString: AnnotatedString,
)
