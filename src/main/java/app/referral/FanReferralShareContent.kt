/*
 * Renders the fan referral share screen by collecting the fragment's view model state and mapping
 * it into a FanReferralScreenContent for FanReferralScreen. Server texts left null fall back to
 * string resources, and the share text and subject are built only when their parts are known.
 * Tapping share first notifies the view model and then opens a system chooser for a plain-text
 * ACTION_SEND intent. The legal copy carries a clickable terms link that hands the state's terms
 * URL back to the fragment.
 */
package app.referral

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.findNavController
import com.selnonex.dairyqueen.features.mydq.fanreferral.FanReferralShareFragment
import com.selnonex.dairyqueen.production.R
import kotlinx.collections.immutable.toImmutableList
import theme.AppTheme
import theme.LocalAppColors

/** Fan referral share screen hosted in [composeView], wrapped in the fragment's selected theme. */
@Composable
fun FanReferralShareContent(
    fragment: FanReferralShareFragment,
    composeView: ComposeView,
) {
    AppTheme(fragment.getSelectedTheme.theme) {
        // collectAsState re-runs this composition on each new state emission, so every value
        // derived below is recomputed from the latest state.
        val uiState = fragment.viewModel.state.collectAsState().value
        // Remembered callbacks keep the same lambda instance across recompositions until their key
        // changes, so the screen does not get a new callback on every state emission.
        val onBackClick: () -> Unit = remember(composeView) {
            { composeView.findNavController().popBackStack() }
        }
        val viewModel = fragment.viewModel
        val onShareButtonClick = remember(viewModel) { viewModel::onShareButtonClick }
        val onTermsAndConditionsClicked: (String?) -> Unit = remember(fragment) {
            { url -> fragment.onTermsAndConditionsClicked(url) }
        }

        val context = LocalContext.current
        val userName = uiState.userName
        val referralCode = uiState.referralCode
        val shareLink = uiState.shareLink
        // The share text only exists once the name, the code and the link are all known.
        val shareText = if (userName != null && referralCode != null && shareLink != null) {
            val message = uiState.shareMessage
                ?: stringResource(R.string.fan_referral_share_message_default)
            val enterCode = stringResource(R.string.fan_referral_enter_code)
            val startAccount = stringResource(R.string.fan_referral_start_account)
            "$userName $message\n\n$enterCode $referralCode\n\n$startAccount $shareLink"
        } else {
            null
        }
        // The subject needs only the user name. For example, a known name with no server subject
        // becomes the name, a space and the default subject resource.
        val shareSubject = if (userName == null) {
            null
        } else {
            val subject = uiState.shareMessageSubject
                ?: stringResource(R.string.fan_referral_share_message_subject_default)
            "$userName $subject"
        }

        // Steps one to three always appear, using defaults when null. Steps four and five are
        // dropped by listOfNotNull when null. Ids count from 1 over the kept steps, so if step 4
        // is null and step 5 is set, step 5 gets id "4". A null disclaimer becomes an empty
        // string.
        FanReferralScreen(
            content = FanReferralScreenContent(
                onBackClick = onBackClick,
                screenTitle = stringResource(R.string.fan_referral_toolbar_title),
                headerLineOne = uiState.headerLineOne
                    ?: stringResource(R.string.fan_referral_heading_one),
                headerLineTwo = uiState.headerLineTwo
                    ?: stringResource(R.string.fan_referral_heading_two),
                headerDescription = uiState.headerDescription
                    ?: stringResource(R.string.fan_referral_subheading),
                shareYourReferralCodeLabelText =
                    stringResource(R.string.fan_referral_share_your_referral_code),
                serverProvidedShareCode = uiState.referralCode,
                shareButtonText = stringResource(R.string.fan_referral_share),
                shareAction = remember(
                    onShareButtonClick,
                    shareText,
                    shareSubject,
                    context,
                ) {
                    {
                        // The share action is remembered with shareText and shareSubject as keys,
                        // so the intent carries the values from the latest state. The view model
                        // is told about the click before the chooser opens.
                        onShareButtonClick()
                        val sendIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, shareText)
                            putExtra(Intent.EXTRA_SUBJECT, shareSubject)
                        }
                        // A null chooser title leaves the title to the system, and the activity is
                        // started from the composable's local context.
                        context.startActivity(Intent.createChooser(sendIntent, null))
                    }
                },
                instructionsHeader =
                    uiState.instructionsHeader
                        ?: stringResource(R.string.fan_referral_instructions_heading_default),
                instructionsStepsList =
                    listOfNotNull(
                        uiState.shareInstructionsStep1
                            ?: stringResource(R.string.fan_referral_instructions_step_one_default),
                        uiState.shareInstructionsStep2
                            ?: stringResource(R.string.fan_referral_instructions_step_two_default),
                        uiState.shareInstructionsStep3
                            ?: stringResource(R.string.fan_referral_instructions_step_three_default),
                        uiState.shareInstructionsStep4,
                        uiState.shareInstructionsStep5,
                    ).withIndex().map { (index, line) ->
                        FanReferralInstructionStep(id = (index + 1).toString(), value = line)
                    }.toImmutableList(),
                legalText = run {
                    val link = TextLinkStyles(
                        style = SpanStyle(
                            color = LocalAppColors.current.linkText,
                            fontWeight = FontWeight.Bold,
                        ),
                    )

                    val termsConditionsUrl = uiState.termsConditionsUrl
                    // The handler is rebuilt only when the callback or the terms URL changes. It
                    // passes the URL captured at creation, which may be null, to the fragment.
                    val handler = remember(
                        onTermsAndConditionsClicked,
                        termsConditionsUrl,
                    ) {
                        LinkClickHandler(termsConditionsUrl, onTermsAndConditionsClicked)
                    }
                    val termsLink = LinkAnnotation.Clickable("Terms and Conditions", link, handler)
                    buildAnnotatedString {
                        // The link range is fixed character offsets into the resource string, 44
                        // up to 62, which is 18 characters. If the legal copy changes, including
                        // in another language, these offsets must still cover the terms wording
                        // and fit within the string's length.
                        append(stringResource(R.string.fan_referral_legal_copy))
                        // Makes the terms part of the legal copy clickable.
                        addLink(termsLink, 44, 62)
                    }
                },

                referralDisclaimer = uiState.referralDisclaimer ?: "",
            ),
        )
    }
}
