/*
 * Builds the onboarding welcome screens in Compose from state objects passed in by the caller.
 * ShowDetails stacks a logo block, an optional remote image, the sign-in and guest buttons and
 * legal text. ShowRewardsCard lays out a scrollable column that starts with ShowWelcomeImage.
 * ShowWelcomeImage shows either a deals image, by way of ShowContent and ShowDealImage, or a
 * bundled fallback image. The composables hold no state of their own: all text and click handlers
 * come from the state arguments, and remote images are loaded through TokenRequestBuilder.
 */
package app.onboarding.support

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selnonex.dairyqueen.production.R
import java.util.Locale
import app.compose3.ComposeComponents
import app.imageloader.TokenRequestBuilder
import designsystem.currentColors
import designsystem.currentTypography
import designsystem.paddingAll
import designsystem.paddingEdges
import designsystem.paddingSymmetric
import designsystem.components.PrimaryButton
import designsystem.components.TertiaryButton
import designsystem.components.drawablePainter
import designsystem.spacing.VerticalSpace
import theme.DqShapes
import theme.DqTheme
import theme.Space1
import theme.Space2
import theme.Space3
import theme.Space4

/**
 * Renders the welcome layout from OnboardingWelcomeScreenState, filling the screen inside the
 * system bar insets.
 */
@Composable
fun ShowDetails(details: OnboardingWelcomeScreenState, context: Context = LocalContext.current) {
    // SpaceBetween keeps the logo block at the top and the buttons and legal text at the bottom,
    // with the weighted middle child taking the space left over.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DqTheme.colors.backgroundPrimaryBase)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ShowRewardsLogo(details.headerText, details.headerSubtext)
        // When there is no image URL, the elvis branch adds an equally weighted Spacer. The
        // buttons and legal text therefore stay at the bottom whether or not an image is shown.
        details.mainImageUrl?.let {
            // The weight(1f) modifier lets the image take all the height not used by its siblings,
            // and ContentScale.Fit scales it to fit that area without cropping.
            ComposeComponents.ShowImage(
                image = TokenRequestBuilder(context).apply {
                    url = details.mainImageUrl
                    crossfade(200)
                }.build(),
                contentDescription = null,
                modifier = Modifier
                    .paddingSymmetric(horizontal = Space3)
                    .weight(1f),
                contentScale = ContentScale.Fit,
            )
        } ?: Spacer(modifier = Modifier.weight(1f))
        ShowHeaderButton(
            details.signInSignUpButtonText,
            details.onSignInSignUpButtonClicked,
            details.continueAsGuestButtonText,
            details.onContinueAsGuestClicked
        )
        // The annotated string is passed as-is here, so its span styles are kept when it is drawn.
        Text(
            text = details.legalAnnotatedString,
            modifier = Modifier
                .paddingEdges(bottom = Space3)
                .paddingSymmetric(horizontal = Space3),
            textAlign = TextAlign.Center,
            style = DqTheme.typography.link2,
        )
    }
}

/**
 * Renders the rewards welcome card as one vertically scrolling column, so every element stays
 * reachable on short screens.
 */
@Composable
fun ShowRewardsCard(
    rewardsCard: OnboardingWelcomeScreenV2State,
) {
    // systemBarsPadding comes before verticalScroll, so the insets stay fixed outside the
    // scrolling area. paddingAll comes after it, so the padding scrolls along with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(currentColors().backgroundPrimaryBase)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
            .paddingAll(Space2),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top of the card depends on dealsCardState: either a deals image or the fallback
        // welcome image.
        ShowWelcomeImage(rewardsCard.dealsCardState)
        VerticalSpace(Space4)
        // The header image has a fixed 126 dp size and uses the content description from the state
        // for accessibility.
        Image(
            painter = drawablePainter(R.drawable.img_dq_rewards_horizontal_rebrand),
            contentDescription = rewardsCard.headerImgContentDesc,
            modifier = Modifier.size(126.dp),
        )
        VerticalSpace(Space2)
        Text(
            text = rewardsCard.headerText,
            color = currentColors().textIconNeutralPrimary,
            textAlign = TextAlign.Center,
            style = currentTypography().heading1,
        )
        VerticalSpace(Space2)
        Text(
            text = rewardsCard.headerSubtext,
            modifier = Modifier.paddingSymmetric(horizontal = Space2),
            color = currentColors().textIconNeutralPrimary,
            textAlign = TextAlign.Center,
            style = currentTypography().body1,
        )
        VerticalSpace(Space2)
        Text(
            text = rewardsCard.atParticipatingLocationsText,
            color = currentColors().textIconNeutralPrimary,
            textAlign = TextAlign.Center,
            style = currentTypography().body3,
        )
        VerticalSpace(Space3)
        PrimaryButton(
            text = rewardsCard.signInUpButtonText,
            onClick = rewardsCard.onClickSignInUp,
        )
        VerticalSpace(Space2)
        TertiaryButton(
            text = rewardsCard.continueAsGuestButtonText,
            onClick = rewardsCard.onClickContinueAsGuest,
        )
        VerticalSpace(Space3)
        // Only the plain string of legalAnnotatedString is passed here, so the Text receives no
        // span information.
        Text(
            text = rewardsCard.legalAnnotatedString.string,
            modifier = Modifier.paddingEdges(bottom = Space2),
            color = currentColors().textIconNeutralPrimary,
            textAlign = TextAlign.Center,
            style = currentTypography().link2,
        )
    }
}

/**
 * Shows the stacked rewards logo above the header and subtext, all centered. Header and subtext
 * are given only top padding, so each line's spacing comes from the element below it.
 */
@Composable
fun ShowRewardsLogo(header: String, subtext: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = drawablePainter(R.drawable.img_dq_rewards_stacked_logo),
            contentDescription = null,
            modifier = Modifier
                .paddingEdges(top = Space3)
                .size(140.dp),
        )
        Text(
            text = header,
            modifier = Modifier
                .paddingSymmetric(horizontal = Space3)
                .paddingEdges(top = Space2),
            textAlign = TextAlign.Center,
            style = DqTheme.typography.link2,
        )
        Text(
            text = subtext,
            modifier = Modifier.paddingEdges(top = Space2),
            color = DqTheme.colors.textIconNeutralSecondaryBase,
            textAlign = TextAlign.Center,
            style = DqTheme.typography.body2,
        )
    }
}

/**
 * Shows the primary sign-in or sign-up button above a tertiary continue-as-guest button. The
 * headerText parameter supplies the primary button's label.
 */
@Composable
fun ShowHeaderButton(
    headerText: String,
    onSignInSignUpButtonClicked: () -> Unit,
    continueAsGuestButtonText: String,
    onContinueAsGuestClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.paddingEdges(bottom = Space3),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrimaryButton(
            text = headerText,
            onClick = onSignInSignUpButtonClicked,
            modifier = Modifier
                .paddingSymmetric(horizontal = Space2)
                .paddingEdges(bottom = Space2),
        )
        // Locale.ROOT makes the upper-casing independent of the device language. For example, a
        // Turkish locale would otherwise turn "i" into a dotted capital İ.
        TertiaryButton(
            text = continueAsGuestButtonText.uppercase(Locale.ROOT),
            onClick = onContinueAsGuestClicked,
            textStyle = DqTheme.typography.button2,
        )
    }
}

/**
 * Picks the top visual of the rewards card from the type of WelcomeCardState.
 */
@Composable
fun ShowWelcomeImage(state: WelcomeCardState) {
    // when `state` is content, we have the deals card, otherwise we display the welcome screen image.
    when (state) {
        is CardContent -> {
            // The deals image height is capped at 218 dp, and top padding separates it from the
            // screen edge.
            ShowContent(
                card = state,
                modifier = Modifier
                    .heightIn(max = 218.dp)
                    .paddingEdges(top = Space2),
            )
        }
        is EmptyWelcomeContent -> {
            // The bundled fallback image fills the width. The test tag lets UI tests find it, for
            // example to check the empty branch was taken.
            Image(
                painter = drawablePainter(R.drawable.img_blizzard_welcome),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .paddingSymmetric(vertical = Space3)
                    .testTag("defaultImage"),
            )
        }
    }
}

/**
 * Draws three centered lines of text in a padded block on the secondary background color. The
 * caller supplies the outer modifier, which comes first in the chain.
 */
@Composable
fun ShowThreeLines(
    headerText: String,
    headerSubtext: String,
    atParticipatingLocationsText: String,
    modifier: Modifier,
) {
    // Modifiers apply in order: background is drawn before clip(DqShapes.medium) is applied,
    // padding then insets the text, and wrapContentHeight sizes the block to its text.
    Column(
        modifier = modifier
            .background(DqTheme.colors.backgroundSecondaryBase)
            .clip(DqShapes.medium)
            .paddingAll(Space2)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = headerText,
            color = DqTheme.colors.textIconNeutralSecondaryLowest,
            textAlign = TextAlign.Center,
            style = DqTheme.typography.heading3,
        )
        VerticalSpace(Space1)
        Text(
            text = headerSubtext,
            color = DqTheme.colors.textIconNeutralPrimary,
            textAlign = TextAlign.Center,
            style = DqTheme.typography.body3,
        )
        VerticalSpace(Space2)
        Text(
            text = atParticipatingLocationsText,
            color = DqTheme.colors.textIconNeutralSecondaryBase,
            textAlign = TextAlign.Center,
            style = DqTheme.typography.body3,
        )
    }
}

/**
 * Centers the deal image inside a Box that uses the caller's modifier. The context defaults to the
 * current composition's LocalContext so the image request can be built.
 */
@Composable
fun ShowContent(card: CardContent, modifier: Modifier, context: Context = LocalContext.current) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The deal image is placed inside a ConstraintLayout with no constraints set.
        ConstraintLayout {
            ShowDealImage(card = card, context = context)
        }
    }
}

/**
 * Loads card.promoImageUrl through TokenRequestBuilder with a crossfade(200) setting.
 */
@Composable
fun ShowDealImage(card: CardContent, context: Context) {
    // The height is fixed at 132 dp, inside the 218 dp cap set by ShowWelcomeImage.
    // ContentScale.Crop fills that height and may trim the image edges, and a spinner is shown
    // while the image loads.
    ComposeComponents.ShowImage(
        image = TokenRequestBuilder(context).apply {
            url = card.promoImageUrl
            crossfade(200)
        }.build(),
        contentDescription = null,
        modifier = Modifier.height(132.dp),
        loading = { CircularProgressIndicator() },
        contentScale = ContentScale.Crop,
    )
}
