/*
 * Builds the reward detail screen in Jetpack Compose. RewardDetailRoute collects the view model's
 * UI state and one-off events, turns the reward into display content (points header, order status,
 * optional in-restaurant code, description and legal copy) and packs it into a
 * RewardDetailScreenState. RewardDetailScreen lays that state out in a scrolling column, with a
 * snackbar host overlaid at the bottom. Events are handled in a LaunchedEffect that navigates back
 * or shows snackbars through the same remembered SnackbarHostState the screen renders. The section
 * composables each draw one part from a plain content object and remember nothing themselves.
 */
package app.rewards.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.actions.TermsConditionsSectionContent
import app.loyalty.model.RedeemableBackground
import app.rewards.background.rememberRedeemableBackground
import app.rewards.cards.AddedToOrderCardContent
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.Spacing
import app.ui.common.RewardAddedToOrderCard
import app.ui.common.padding
import app.ui.common.spacedBy
import app.ui.layout.VerticalSpace
import app.ui.scaffold.AppScaffold
import app.ui.widgets.PrimaryButton
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R

/**
 * Elevated card that centres the code card's title above the code itself; the caller supplies
 * width and top padding through the modifier.
 */
@Composable
fun RewardCodeCard(content: CodeCardContent, modifier: Modifier) {
    Surface(
        modifier = modifier,
        shape = AppShapes.card,
        color = AppTheme.colors.surface,
        shadowElevation = 2.dp
    ) {
        Column(
            modifier = Modifier.padding(Spacing.ExtraLarge),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = content.title)
            Text(text = content.code)
        }
    }
}

@Composable
fun RewardTitle(content: RewardDescriptionContent) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surfaceSecondary)
            .fillMaxWidth()
    ) {
        // The heading is upper-cased at render time, so the string resource can stay in normal
        // case.
        Text(
            text = content.title.uppercase(),
            modifier = Modifier.padding(Spacing.ExtraLarge),
            color = AppTheme.colors.textIconNeutralSecondaryBase,
            style = AppTheme.typography.labelLarge
        )
        // With a null description only the heading is drawn, and the grey band shrinks to fit it.
        content.description?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(horizontal = Spacing.ExtraLarge)
                    .padding(top = Spacing.ExtraLarge),
                style = AppTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Loads the reward image at a fixed 190 dp height, cropped to fill the width. The logo placeholder
 * shows until the request finishes, and crossfade blends the loaded image in. The request is
 * rebuilt on every recomposition from the current URL.
 */
@Composable
fun ImageIcon(imageUrl: String, context: Context) {
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .crossfade(true)
        .build()
    val placeholder = painterResource(id = R.drawable.img_logo_blue_bg)
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier
            .clip(AppShapes.image)
            .fillMaxWidth()
            .height(190.dp),
        placeholder = placeholder,
        contentScale = ContentScale.Crop
    )
}

@Composable
fun BrandLogo(imageUrl: String, redeemableBackground: RedeemableBackground, context: Context) {
    // TransparentColor layers the reward image over tinted artwork. Default shows the reward image
    // alone in the cropped frame.
    when (redeemableBackground) {
        is RedeemableBackground.TransparentColor -> {
            ActionButtonImage(imageUrl, redeemableBackground.image, redeemableBackground.color, context)
        }
        is RedeemableBackground.Default -> {
            ImageIcon(imageUrl, context)
        }
    }
}

@Composable
fun LockedNoticeContent(info: RewardNotEligibleContent) {
    // Grey banner with a lock icon and the upper-cased "more points" message, both centred as a
    // group in the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceDisabled, AppShapes.banner)
            .padding(Spacing.Large),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_new_lock),
            contentDescription = null,
            modifier = Modifier.size(24.dp, 24.dp)
        )
        Text(
            text = info.title.uppercase(),
            modifier = Modifier.padding(end = Spacing.Medium),
            color = AppTheme.colors.iconDisabled,
            textAlign = TextAlign.Left,
            style = AppTheme.typography.labelMedium
        )
    }
}

@Composable
fun OrSeparator(text: String) {
    // The two dividers take weight 1f each, so they split whatever width the label leaves and keep
    // it centred.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.Medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalDivider(modifier = Modifier.weight(1f), color = AppTheme.colors.divider)
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = Spacing.Small),
            color = AppTheme.colors.divider,
            style = AppTheme.typography.labelSmall
        )
        HorizontalDivider(modifier = Modifier.weight(1f), color = AppTheme.colors.divider)
    }
}

@Composable
fun UseInOrderContent(info: RewardStatus) {
    // These calls emit straight into the caller's Column, so for NotEligible the two VerticalSpace
    // elements are separate children. Each one also gets the parent's spacedBy gap. NotAvailable
    // emits nothing at all.
    when (info) {
        RewardStatus.NotAvailable -> Unit
        is RewardStatus.AvailableForUse -> {
            PrimaryButton(info.content.text, info.content.onClick)
        }
        is RewardStatus.AddedToOrder -> {
            RewardAddedToOrderCard(info.content)
        }
        is RewardStatus.NotEligible -> {
            VerticalSpace(Spacing.Medium)
            LockedNoticeContent(info.content)
            VerticalSpace(Spacing.ExtraLarge)
        }
    }
}

@Composable
fun RewardDetailContent(state: RewardDetailScreenState) {
    Column(
        modifier = Modifier
            .padding(horizontal = Spacing.ExtraLarge)
            .padding(top = Spacing.ExtraLarge),
        verticalArrangement = Arrangement.spacedBy(Spacing.ExtraLarge)
    ) {
        // Read once so that the status rendered and the status checked for the separator below are
        // the same value.
        val useInOrderContent = state.useInOrderContent
        RewardsPointsContainer(
            content = state.rewardsPointsHeaderContent,
            modifier = Modifier.padding(start = Spacing.Medium)
        )
        Text(
            text = state.rewardName,
            modifier = Modifier.padding(top = Spacing.Medium),
            color = AppTheme.colors.textIconNeutralSecondaryBase,
            style = AppTheme.typography.titleLarge
        )
        UseInOrderContent(useInOrderContent)
        // When the code card content is null, neither the separator nor the card is drawn.
        state.codeCardContent?.let {
            // The "or" separator only sits between an order action and the in-restaurant code.
            if (useInOrderContent is RewardStatus.AvailableForUse || useInOrderContent is RewardStatus.AddedToOrder) {
                OrSeparator(state.orText)
            }
            RewardCodeCard(
                it,
                Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.ExtraLarge)
            )
        }
    }
}

@Composable
fun RewardDetailScreen(
    state: RewardDetailScreenState,
    context: Context = LocalContext.current
) {
    AppScaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            Text(text = state.title)
        },
        content = {
            Box {
                // The scroll state is remembered, so the scroll position survives recomposition.
                // Only this Column scrolls.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // The order of calls here is the visual order: artwork, then points, name,
                    // order action and code, then the description and terms.
                    BrandLogo(state.imageUrl, state.redeemableBackground, context)
                    RewardDetailContent(state = state)
                    RewardTitle(state.rewardDescriptionContent)
                    // The terms follow the description: the reward's legal copy, or the market's default.
                    Text(text = state.legalContent.termsConditionsTitle, modifier = Modifier.padding(Spacing.ExtraLarge))
                    Text(text = state.legalContent.termsConditionsText, modifier = Modifier.padding(horizontal = Spacing.ExtraLarge))
                }
                // Placed after the Column inside the Box, so it draws on top and stays pinned to
                // the bottom while the content scrolls.
                SnackbarHost(state.snackbarHostState, Modifier.align(Alignment.BottomCenter))
            }
        }
    )
}

@Composable
fun RewardDetailRoute(
    viewModel: RewardsDetailViewModel,
    actions: RewardsDetailActions,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val effects by viewModel.screenState.collectAsStateWithLifecycle()
    // Copying the delegated value into a local gives one snapshot of the UI state, read
    // consistently by every derivation below.
    val vmState = uiState
    val isAddedToOrder = vmState.isAddedToOrder
    val reward = vmState.reward
    val pointsMissing = vmState.additionalPointsRequiredToRedeem

    // The text is identical in both branches; only the icon and tint change. For example,
    // pointsMissing 50 gives the lock in the disabled colour, while 0 or any negative value gives
    // the star in the accent colour.
    val rewardsPointsContainerContent = if (pointsMissing > 0) {
        RewardsPointsHeaderContent(
            stringResource(R.string.rewards_pts_reward, reward.pointsRequired.toString()),
            R.drawable.ic_new_lock,
            AppTheme.colors.iconDisabled
        )
    } else {
        RewardsPointsHeaderContent(
            stringResource(R.string.rewards_pts_reward, reward.pointsRequired.toString()),
            R.drawable.ic_rewards_points_star,
            AppTheme.colors.iconAccent
        )
    }

    // The first matching branch wins, so the order sets the priority. An unavailable reward shows
    // nothing even if it was added to an order. An added reward shows the added card even when
    // points are missing. For example, pointsMissing 50 with isAddedToOrder true gives
    // AddedToOrder, not NotEligible.
    val useInOrderContent = when {
        reward.isUnavailable -> RewardStatus.NotAvailable
        isAddedToOrder -> RewardStatus.AddedToOrder(
            AddedToOrderCardContent(
                stringResource(R.string.rewards_reward_added_to_order),
                stringResource(R.string.rewards_remove),
                actions.onRemoveFromOrder
            )
        )
        pointsMissing > 0 -> RewardStatus.NotEligible(
            RewardNotEligibleContent(
                stringResource(R.string.rewards_more_points_to_unlock, pointsMissing.toString())
            )
        )
        else -> RewardStatus.AvailableForUse(
            UseInOrderButtonContent(
                stringResource(R.string.rewards_use_in_mobile_order),
                actions.onUseInOrder
            )
        )
    }

    val rewardDescriptionContent = RewardDescriptionContent(
        stringResource(R.string.rewards_description),
        reward.description
    )

    // All three conditions must hold. A reward with the code not hidden and available in
    // restaurant, but flagged mobile-order-only, gets null, so no "or" separator and no code card.
    val codeCardContent = if (!vmState.isRedeemCodeHidden && reward.isAvailableInRestaurant && !reward.isMobileOrderOnly) {
        CodeCardContent(
            stringResource(R.string.rewards_scan_to_redeem_in_restaurant),
            reward.code
        )
    } else {
        null
    }

    val title = stringResource(R.string.rewards_reward_detail)
    val imageUrl = reward.imageUrl
    val redeemableBackground = rememberRedeemableBackground(reward.backgroundStyle)
    val rewardName = reward.name
    val orText = stringResource(R.string.rewards_or)
    val legalTitle = stringResource(R.string.rewards_terms_conditions)

    // A non-null legal copy from the state wins. Otherwise the fallback market picks a default
    // string. This when has no else branch, so as an expression it must cover every RewardsMarket
    // value, and adding a market needs a branch here.
    val legalCopyContent = vmState.rewardLegalCopy ?: when (vmState.fallbackLocale) {
        RewardsMarket.CA_EN -> stringResource(R.string.rewards_legal_default_ca)
        RewardsMarket.US -> stringResource(R.string.rewards_legal_default_us)
    }

    val legalContent = TermsConditionsSectionContent(legalTitle, legalCopyContent)
    val onBack = actions.onBack
    // Remembered so the same host survives recomposition. A new instance each time would drop a
    // snackbar that is showing, and the effect below would post to a host the screen no longer
    // renders.
    val snackbarHostState = remember { SnackbarHostState() }

    val state = RewardDetailScreenState(
        title,
        imageUrl,
        redeemableBackground,
        rewardsPointsContainerContent,
        rewardName,
        rewardDescriptionContent,
        useInOrderContent,
        orText,
        codeCardContent,
        legalContent,
        onBack,
        snackbarHostState
    )

    // These strings are resolved here because stringResource is composable and cannot be called
    // inside the LaunchedEffect's suspend block.
    val unableToRedeemMessage = stringResource(R.string.rewards_reward_detail_sorry_we_are_unable)
    val freeDeliveryErrorMessage = stringResource(R.string.free_delivery_reward_error_toast)
    val dismissLabel = stringResource(R.string.widget_dismiss).uppercase()

    // Keyed on the effects value, so a changed list cancels the running block and restarts it on
    // the new list from its first item. showSnackbar suspends until the snackbar is dismissed or
    // times out, so later effects in the same list wait their turn. Unlisted event types are
    // ignored.
    LaunchedEffect(effects) {
        effects.forEach { effect ->
            when (effect) {
                is RewardsScreenEvent.NavigateBackToRewards -> actions.onBack()
                is RewardsScreenEvent.ShowAddToOrderFailure -> state.snackbarHostState.showSnackbar(
                    message = unableToRedeemMessage,
                    actionLabel = dismissLabel
                )
                is RewardsScreenEvent.ShowFreeDeliveryError -> state.snackbarHostState.showSnackbar(
                    message = freeDeliveryErrorMessage,
                    actionLabel = dismissLabel
                )
                else -> Unit
            }
        }
    }

    RewardDetailScreen(state)
}

@Composable
fun RewardsPointsContainer(content: RewardsPointsHeaderContent, modifier: Modifier) {
    // The icon and the upper-cased text share the content's colour, so the lock and star states
    // tint both together.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = content.iconId),
            contentDescription = null,
            tint = content.color
        )
        Text(
            text = content.text.uppercase(),
            color = content.color,
            style = AppTheme.typography.labelLarge
        )
    }
}

// Background artwork tinted with the reward colour, with the reward image laid over its top.
@Composable
fun ActionButtonImage(imageUrl: String, image: Int, color: Color, context: Context) {
    // Children draw in order, so the reward image sits on top of the artwork.
    Box {
        // drawBehind fills the clipped 190 dp frame with the given colour before the artwork
        // paints, so transparent areas of the artwork show that colour.
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(190.dp)
                .clip(AppShapes.image)
                .fillMaxWidth()
                .drawBehind { drawRect(color) },
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(true)
            .build()
        val placeholder = painterResource(id = R.drawable.ic_menu_default)
        // Fit keeps the whole reward image visible inside the 190 dp frame, unlike the cropped
        // artwork beneath it. The menu placeholder shows until loading finishes.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(190.dp),
            placeholder = placeholder,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Fixed Redeemable built from literal values, with only the last argument named. Being private, it
 * can be referenced only within this file.
 */
private val sampleRedeemable = Redeemable(
    "123",
    "123",
    "Reward Name",
    "https://via.placeholder.com/150",
    "12345",
    "Reward Description",
    1,
    redeemableType = Redeemable.RedeemableType.Reward(100, true)
)
