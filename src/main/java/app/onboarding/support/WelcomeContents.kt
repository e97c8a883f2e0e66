package app.onboarding.support

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import d5.g_2

/*
 * The welcome screen's two versions, under the names the welcome content uses: the rewards screen
 * with an optional deal card, and the guest screen.
 */

/** What the welcome screen shows above the logo: a deal card or the default image. */
sealed class CodeCardContent

/** No complete deal is stored: the default welcome image shows. */
class EmptyWelcomeContent : CodeCardContent() {
    override fun equals(other: Any?): Boolean = other is EmptyWelcomeContent

    override fun hashCode(): Int = EmptyWelcomeContent::class.hashCode()

    override fun toString(): String = "EmptyWelcomeContent"
}

/** The rewards screen's name for the card choice. */
typealias WelcomeCardState = CodeCardContent

/** The rewards state's name for the card choice. */
typealias DealsCardState = CodeCardContent

/** The deal card's image address. */
val CardContent.promoImageUrl: String? get() = imageUrl

/** The rewards screen's names for the state's fields. */
val OnboardingWelcomeScreenV2State.rebrandLogoContentDescription: String get() = headerImgContentDesc
val OnboardingWelcomeScreenV2State.onSignInUpButtonClicked: () -> Unit get() = onClickSignInUp
val OnboardingWelcomeScreenV2State.onContinueAsGuestClicked: () -> Unit get() = onClickContinueAsGuest

/** The rewards welcome state, built from the welcome content's texts and actions. */
fun RewardsWelcomeContent(
    cardContent: CodeCardContent,
    digitalRewardsContentDescription: String,
    sweetDeals: String,
    joinDq: String,
    signUpText: String,
    signUpOnBoardingButtonText: String,
    continueAsGuestOnboardingText: String,
    navigateToSignUpPage: () -> Unit,
    navigateToMenu: () -> Unit,
    continuteAsGuest: AnnotatedString,
): OnboardingWelcomeScreenV2State = OnboardingWelcomeScreenV2State(
    dealsCardState = cardContent,
    headerImgContentDesc = digitalRewardsContentDescription,
    headerText = sweetDeals,
    headerSubtext = joinDq,
    atParticipatingLocationsText = signUpText,
    signInUpButtonText = signUpOnBoardingButtonText,
    continueAsGuestButtonText = continueAsGuestOnboardingText,
    onClickSignInUp = navigateToSignUpPage,
    onClickContinueAsGuest = navigateToMenu,
    legalAnnotatedString = g_2(continuteAsGuest),
)

/** The guest welcome state, built from the welcome content's texts and actions. */
fun GuestWelcomeContent(
    headerText: String,
    headerSubtext: String,
    mainImageUrl: String?,
    signInSignUpButtonText: String,
    navigateToSignUpPage: () -> Unit,
    continueAsGuestButtonText: String,
    onContinueAsGuestClicked: () -> Unit,
    continueAsGuest: AnnotatedString,
): OnboardingWelcomeScreenState = OnboardingWelcomeScreenState(
    headerText = headerText,
    headerSubtext = headerSubtext,
    mainImageUrl = mainImageUrl,
    signInSignUpButtonText = signInSignUpButtonText,
    onSignInSignUpButtonClicked = navigateToSignUpPage,
    continueAsGuestButtonText = continueAsGuestButtonText,
    onContinueAsGuestClicked = onContinueAsGuestClicked,
    legalAnnotatedString = continueAsGuest,
)

/** The rewards welcome screen. */
@Composable
fun ComposeRewards(state: OnboardingWelcomeScreenV2State) {
    ShowRewardsCard(state)
}

/** The guest welcome screen; a null context means the composition's own. */
@Composable
fun ComposeGuest(state: OnboardingWelcomeScreenState, context: Context?) {
    ShowDetails(state, context ?: LocalContext.current)
}

/** The weight the welcome screen's legal links are set in (FontWeight.j: the shrunk W700). */
internal val FontWeight.Companion.j: FontWeight
    get() = Bold
