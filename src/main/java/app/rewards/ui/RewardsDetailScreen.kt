/*
 * Turns the reward detail view model's state into one immutable screen description and draws it.
 * RewardsDetailScreen reads screenState and pendingEventsFlow, works out each section from the
 * state and string resources, and packs the results into a RewardsDetailScreenState.
 * RewardsDetailScreenContent then only lays that object out, so the decisions stay in the first
 * function and the drawing in the second. Clicks go straight to the lambdas of
 * RewardsDetailActions. Events reach the actions one at a time through an effect keyed on the
 * pending list.
 */
package app.rewards.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.TermsConditionsSectionContent
import app.content.RewardAddedToOrderCardContent
import app.loyalty.model.RedeemableBackground
import coil3.compose.AsyncImage
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.production.R

/**
 * The reward detail screen of RewardsDetailFragment (its content, rewardsDetailContent): the view
 * model's RewardDetailState drawn as a RewardsDetailScreenState, as the compiled screen builds it.
 * The first queued event goes to [actions].handleEvents, which hands it back to the view model once
 * handled, so the next one follows.
 */
@Composable
fun RewardsDetailScreen(viewModel: RewardsDetailViewModel, actions: RewardsDetailActions) {
    // detailState supplies the reward, the missing points and the cart and applied flags; every
    // section below derives from it, so a new state recomposes the whole screen.
    val detailState by viewModel.screenState.collectAsState()
    val events by viewModel.pendingEventsFlow.collectAsState()
    val reward = detailState.reward
    // The rest of the screen only ever tests this value as greater than zero, so zero and negative
    // values both count as reachable.
    val pointsMissing = detailState.additionalPointsRequiredToRedeem
    // Built once and shared by both header variants, so the locked and unlocked headers show the
    // same points figure.
    val pointsText = stringResource(R.string.rewards_pts_reward, reward.points.toString())

    // A reward the points don't reach yet shows the lock in grey, else the star.
    val pointsHeader = if (pointsMissing > 0) {
        RewardsPointsHeaderContent(R.drawable.ic_lock, pointsText, Color.Gray)
    } else {
        RewardsPointsHeaderContent(R.drawable.back_star1, pointsText, Color.Unspecified)
    }
    // A reward already in the order offers its removal even when the points are now short.
    val useInOrderContent: RewardStatusContent = when {
        // The branches are checked in order, so the applied flag wins over missing points. For
        // example, an applied reward with 150 points missing still shows Remove, not the unlock
        // hint.
        detailState.isRewardApplied -> AddedToOrder(
            RewardAddedToOrderCardContent(
                addedString = stringResource(R.string.rewards_reward_added_to_order),
                removeButtonText = stringResource(R.string.rewards_remove),
                onClickRemove = actions.onClickRemove,
            )
        )
        // With 150 points missing, the hint is formatted with "150". Because this is NotEligible,
        // the "or" below is hidden even when the code card shows.
        pointsMissing > 0 -> NotEligible(
            RewardNotEligibleContent(
                text = stringResource(R.string.rewards_more_points_to_unlock, pointsMissing.toString())
            )
        )
        else -> AvailableForUse(
            UseInMobileOrderButtonContent(stringResource(R.string.rewards_use_in_mobile_order), actions.onUseInMobileOrder)
        )
    }
    // The in-restaurant code is not offered from the cart, nor for an online-only reward.
    val codeCardContent = if (!detailState.fromCart && !reward.isOnlineOnly) {
        // Only the label and the reward's barcode string are passed; the content draws that string
        // as plain text.
        CodeCardContent(stringResource(R.string.rewards_scan_to_redeem_in_restaurant), reward.barcodeString)
    } else {
        null
    }
    // The market's default copy stands in when the content server gives no legal copy.
    val legalCopy = detailState.rewardLegalCopy ?: when (detailState.fallbackLocale) {
        // Any country other than CA, including a null fallback locale, gets the US copy.
        DqAppCountry.CA -> stringResource(R.string.rewards_legal_default_ca)
        else -> stringResource(R.string.rewards_legal_default_us)
    }
    // remember keeps one host across recompositions; a new host on each pass would drop a snackbar
    // that is already showing.
    val snackbarHostState = remember { SnackbarHostState() }
    // Rebuilt on every recomposition from the values above; the background is always Default on
    // this path.
    val state = RewardsDetailScreenState(
        toolbarTitle = stringResource(R.string.rewards_reward_detail),
        imageURL = reward.imageUrl,
        redeemableBackground = RedeemableBackground.Default,
        rewardsPointsHeaderContent = pointsHeader,
        rewardTitle = reward.name,
        rewardDescriptionContent = DescriptionSectionContent(stringResource(R.string.rewards_description), reward.description),
        useInOrderContent = useInOrderContent,
        orText = stringResource(R.string.rewards_or),
        codeCardContent = codeCardContent,
        termsConditionsContent = TermsConditionsSectionContent(stringResource(R.string.rewards_terms_conditions), legalCopy),
        onClosePressed = actions.onClosePressed,
        snackbarHostState = snackbarHostState,
    )

    // The effect restarts only when the event list changes by equality. It acts on the head alone,
    // and an empty list does nothing.
    LaunchedEffect(events) {
        events.firstOrNull()?.let { actions.handleEvents(it) }
    }
    RewardsDetailScreenContent(state)
}

/** Draws a [RewardsDetailScreenState]: toolbar, image, points, status, code card, description, terms. */
@Composable
private fun RewardsDetailScreenContent(state: RewardsDetailScreenState) {
    // The toolbar row sits outside the scrolling column, so it stays in place while the body
    // scrolls. The snackbar host comes last, below the body.
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = state.onClosePressed) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.toolbar_close))
            }
            Text(text = state.toolbarTitle)
        }
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A null contentDescription marks the image as decorative; Crop fills the fixed 190dp
            // height.
            AsyncImage(
                model = state.imageURL,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(190.dp),
                contentScale = ContentScale.Crop,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                val header = state.rewardsPointsHeaderContent
                Icon(painterResource(header.iconId), contentDescription = null, tint = header.color)
                // Kotlin's uppercase() is locale-invariant, so the header reads the same in every
                // locale.
                Text(text = header.text.uppercase(), color = header.color)
            }
            Text(text = state.rewardTitle)
            // Matches the three status kinds; any other subtype draws nothing in this slot.
            when (val status = state.useInOrderContent) {
                is AvailableForUse -> Button(onClick = status.useInMobileOrderButtonContent.onClick) {
                    Text(text = status.useInMobileOrderButtonContent.text)
                }
                is AddedToOrder -> Row(verticalAlignment = Alignment.CenterVertically) {
                    val card = status.rewardAddedToOrderCardContent
                    Text(text = card.addedString)
                    TextButton(onClick = card.onClickRemove) { Text(text = card.removeButtonText) }
                }
                is NotEligible -> Text(text = status.rewardNotEligibleContent.text)
            }
            // A null card, which happens from the cart or for an online-only reward, also drops
            // the "or".
            state.codeCardContent?.let { code ->
                // The "or" only sits between an order action and the in-restaurant code.
                if (state.useInOrderContent !is NotEligible) Text(text = state.orText)
                Text(text = code.redeemText)
                Text(text = code.barcodeBitmapString)
            }
            HorizontalDivider()
            Text(text = state.rewardDescriptionContent.title)
            // With no description, only the section title shows.
            state.rewardDescriptionContent.description?.let { Text(text = it) }
            Text(text = state.termsConditionsContent.termsConditionsTitle)
            Text(text = state.termsConditionsContent.termsConditionsText)
        }
        SnackbarHost(state.snackbarHostState)
    }
}
