/*
 * Builds the composable body of the onboarding welcome screen, picking a rewards layout or a guest
 * layout by the sign-up-in-onboarding experiment treatment. Both branches read their image or deal
 * data from the shared preferences of the fragment's onboarding content repository, resolve
 * display texts from string resources, and bind buttons and links to the fragment's own click
 * handlers. Each legal text becomes an AnnotatedString with two clickable spans at fixed character
 * offsets, one for the privacy statement and one for terms. All of it runs inside HaloTheme, and
 * only when the returned lambda is composed.
 */
package app.onboarding.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import com.selnonex.dairyqueen.features.onboarding.welcome.OnboardingWelcomeFragment
import com.selnonex.dairyqueen.production.R
import app.experiment.ExperimentVariant
import app.experiment.SignUpOnboardingFlag
import theme.DqTheme
import theme.HaloTheme

/**
 * Welcome screen content: the rewards screen for the sign-up-in-onboarding
 * treatment, the guest screen otherwise.
 */
internal fun OnboardingWelcomeFragment.OnboardingWelcomeContent(): @Composable () -> Unit {
    // Returns the content as a lambda instead of composing it here, so the preference reads and
    // the experiment check run only when the caller composes it, and again on each recomposition
    // of that content.
    return {
        HaloTheme(velocityTheme = getSelectedTheme.selectedTheme) {
            // Only the Treatment variant gets the rewards layout; any other variant returned for
            // the flag falls to the guest layout in the else branch.
            if (analyticsExperiment.getTreatment(SignUpOnboardingFlag.SIGN_UP_IN_ONBOARDING) == ExperimentVariant.Treatment) {
                // Each key is read with a null default, so a missing entry stays null rather than
                // becoming an empty string, which the null checks below rely on.
                val preferences = onboardingContentRepository.localDataSource.sharedPreferences
                val imageUrl = preferences.getString("onboarding_screen_deal_image", null)
                val dealTitle = preferences.getString("onboarding_screen_title", null)
                val dealSubtitle = preferences.getString("onboarding_screen_description", null)
                val dealSubjectToChange = preferences.getString("onboarding_screen_deal_legal_disclaimer", null)
                // Bound references to the fragment's handlers; the link listeners below call these
                // locals, so clicks reach the same fragment instance that built the content.
                val onClickSignInUp: () -> Unit = this::onSignInUpButtonClicked
                val onClickContinueAsGuest: () -> Unit = this::onContinueAsGuestButtonClicked
                val onClickPrivacyStatement: () -> Unit = this::onPrivacyStatementClicked
                val onClickTermsAndConditions: () -> Unit = this::onTermsAndConditionsClicked
                // Deal card only when all of its texts are stored
                val cardContent: CodeCardContent =
                    if (dealTitle != null && dealSubtitle != null && dealSubjectToChange != null) {
                        // imageIsNull is true for a null, empty or whitespace-only URL, so "  "
                        // gives true, while the raw imageUrl is still passed through unchanged.
                        CardContent(
                            imageUrl = imageUrl,
                            dealTitle = dealTitle,
                            dealSubtitle = dealSubtitle,
                            dealSubjectToChange = dealSubjectToChange,
                            imageIsNull = imageUrl.isNullOrBlank()
                        )
                    } else {
                        // If title, subtitle or disclaimer is missing, the card falls back to
                        // EmptyWelcomeContent even when an image URL is stored.
                        EmptyWelcomeContent()
                    }
                // Texts are resolved from string resources at composition time; the
                // continue-as-guest label goes through Kotlin's locale-invariant uppercase.
                ComposeRewards(
                    RewardsWelcomeContent(
                        cardContent = cardContent,
                        digitalRewardsContentDescription = stringResource(id = R.string.content_description_dq_rewards),
                        sweetDeals = stringResource(R.string.onboarding_welcome_sweet_deals_await),
                        joinDq = stringResource(R.string.onboarding_welcome_join_dq_and_earn),
                        signUpText = stringResource(R.string.onboarding_welcome_at_participating_locations),
                        signUpOnBoardingButtonText = stringResource(id = R.string.onboarding_welcome_sign_in_sign_up),
                        continueAsGuestOnboardingText = stringResource(id = R.string.onboarding_continue_as_guest).uppercase(),
                        navigateToSignUpPage = onClickSignInUp,
                        navigateToMenu = onClickContinueAsGuest,
                        continuteAsGuest = AnnotatedString.Builder().apply {
                            // Appended first, so the link offsets below, counted from the
                            // builder's start, fall inside this resource text.
                            append(stringResource(R.string.onboarding_welcome_guest_legal_text))
                            // Marks characters 49 up to 66, end exclusive, as the privacy link;
                            // the offsets are fixed, so the span covers those positions whatever
                            // words the localized string holds there.
                            addLink(
                                LinkAnnotation.Clickable(
                                    "Privacy Statement",
                                    styles = TextLinkStyles(
                                        SpanStyle(
                                            color = DqTheme.colors.textIconBrandSecondaryBase,
                                            fontWeight = FontWeight.j
                                        )
                                    ),
                                    linkInteractionListener = { onClickPrivacyStatement() }
                                ),
                                49,
                                66
                            )
                            // The terms link spans characters 69 to 87, end exclusive, and does
                            // not overlap the privacy span.
                            addLink(
                                LinkAnnotation.Clickable(
                                    "Terms and Conditions",
                                    styles = TextLinkStyles(
                                        SpanStyle(
                                            color = DqTheme.colors.textIconBrandSecondaryBase,
                                            fontWeight = FontWeight.j
                                        )
                                    ),
                                    linkInteractionListener = { onClickTermsAndConditions() }
                                ),
                                69,
                                87
                            )
                        }.toAnnotatedString()
                    )
                )
            } else {
                // The guest layout reads a different preference key than the rewards card and
                // passes the URL on as is, null included.
                val imageUrl = onboardingContentRepository.localDataSource.sharedPreferences
                    .getString("onboarding_image_url", null)
                val onSignInSignUpButtonClicked: () -> Unit = this::onSignInUpButtonClicked
                // Wrapped in a lambda instead of a bound reference; either way the fragment's
                // handler runs at click time.
                val onContinueAsGuestClicked: () -> Unit = { onContinueAsGuestButtonClicked() }
                val onClickPrivacyStatement: () -> Unit = this::onPrivacyStatementClicked
                val onClickTermsAndConditions: () -> Unit = this::onTermsAndConditionsClicked
                // The positional arguments after the named navigateToSignUpPage compile only while
                // each sits at its own parameter position, so reordering GuestWelcomeContent's
                // parameters would shift these values.
                ComposeGuest(
                    GuestWelcomeContent(
                        stringResource(R.string.onboarding_rewards_treat_yourself),
                        stringResource(R.string.onboarding_welcome_legal),
                        imageUrl,
                        stringResource(id = R.string.onboarding_sign_in_sign_up),
                        navigateToSignUpPage = onSignInSignUpButtonClicked,
                        stringResource(id = R.string.onboarding_continue_as_guest),
                        onContinueAsGuestClicked,
                        continueAsGuest =
                        AnnotatedString.Builder().apply {
                            append(stringResource(R.string.onboarding_guest_legal_text))
                            // Same offsets 49 to 66 as the rewards branch, applied to a different
                            // legal string, so this span depends on that resource's own character
                            // layout.
                            addLink(
                                LinkAnnotation.Clickable(
                                    "Privacy Statement",
                                    styles = TextLinkStyles(
                                        SpanStyle(
                                            color = DqTheme.colors.textIconBrandSecondaryBase,
                                            fontWeight = FontWeight.j
                                        )
                                    ),
                                    linkInteractionListener = { onClickPrivacyStatement() }
                                ),
                                49,
                                66
                            )
                            addLink(
                                LinkAnnotation.Clickable(
                                    "Terms and Conditions",
                                    styles = TextLinkStyles(
                                        SpanStyle(
                                            color = DqTheme.colors.textIconBrandSecondaryBase,
                                            fontWeight = FontWeight.j
                                        )
                                    ),
                                    linkInteractionListener = { onClickTermsAndConditions() }
                                ),
                                69,
                                87
                            )
                        }.toAnnotatedString()
                    ),
                    null
                )
            }
        }
    }
}
