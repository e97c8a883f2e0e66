/*
 * Compose building blocks for a rewards list: an applied-reward banner, a clickable reward card,
 * and 90dp card rows laid out with ConstraintLayout. RewardCardRow picks the row variant from the
 * RewardTag subtype. A visible tag adds a coloured pill, drawn by TierTitleContent, at the row's
 * top end. A hidden tag shows only the title. Colours and text styles are read from the
 * LocalDqColors and LocalDqTypography composition locals while composing.
 */
package app.rewards.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.loyalty.model.HiddenRewardTag
import app.loyalty.model.RewardTag
import app.loyalty.model.VisibleRewardTag
import app.ui2.spacingPadding
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R
import theme.CardShape
import theme.LocalDqColors
import theme.LocalDqTypography
import theme.MediumSpacing
import theme.SmallSpacing
import theme.TagShape

/**
 * Redeemable is built from positional arguments, so their order must match its constructor; the
 * last argument builds a Reward type from 200 and true.
 */
private val sampleReward = Redeemable(
    "REWARD_REF",
    "REWARD_ID",
    "Congrats! You earned A Free Blizzard",
    "REWARD_IMAGE_URL",
    "REWARD_BARCODE",
    "description of the reward teehee so much fun i love rewards",
    0,
    Redeemable.RedeemableType.Reward(200, true),
)

/**
 * The caller's modifier is applied first, so the highlight background and padding are added after
 * whatever the caller set.
 */
@Composable
internal fun RewardAppliedBanner(
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .background(color = LocalDqColors.current.highlight)
            .fillMaxWidth()
            .spacingPadding(MediumSpacing, SmallSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null contentDescription means accessibility services skip the icon; the label beside
        // it carries the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_checkmark_16),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            tint = LocalDqColors.current.textPrimary,
        )
        Text(
            text = stringResource(R.string.rewards_reward_applied),
            color = LocalDqColors.current.textPrimary,
            style = LocalDqTypography.current.label,
        )
    }
}

/**
 * Used for hidden tags. The title sits at the start, centred in a fixed 90dp-high row, with no tag
 * pill.
 */
@Composable
internal fun PlainRewardCardRow(
    rewardModel: RewardsCardModel
) {
    ConstraintLayout(
        modifier = Modifier
            .height(90.dp)
            .fillMaxWidth(),
    ) {
        val title = createRef()
        Text(
            text = rewardModel.title,
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                centerVerticallyTo(parent)
            },
        )
    }
}

/**
 * The textColor default is read from the theme's composition local at each call, so callers only
 * pass it to override the primary text colour.
 */
@Composable
internal fun TierTitleContent(
    text: String,
    modifier: Modifier,
    color: Color,
    textColor: Color = LocalDqColors.current.textPrimary
) {
    // clip comes before background, so the fill is drawn inside TagShape; the other order would
    // paint a plain rectangle.
    Box(
        modifier = modifier
            .clip(TagShape)
            .background(color = color),
    ) {
        Text(
            text = text,
            modifier = Modifier.spacingPadding(MediumSpacing, SmallSpacing),
            color = textColor,
            style = LocalDqTypography.current.caption,
        )
    }
}

@Composable
internal fun RewardCard(
    rewardModel: RewardsCardModel,
    modifier: Modifier
) {
    // The lambda calls rewardModel.onClick on every tap of the 180dp card.
    Surface(
        onClick = { rewardModel.onClick() },
        modifier = modifier
            .fillMaxWidth()
            .height(180.dp),
        shape = CardShape,
        color = LocalDqColors.current.surface,
        shadowElevation = 8.dp,
    ) {
        Text(text = rewardModel.title)
    }
}

@Composable
internal fun RewardCardRow(
    rewardModel: RewardsCardModel,
    tag: RewardTag
) {
    // Visible tags pass their label resource and colour on to the tagged row; hidden tags drop
    // them and use the plain row.
    when (tag) {
        is VisibleRewardTag -> TaggedRewardCardRow(rewardModel, tag.labelRes, tag.color)
        is HiddenRewardTag -> PlainRewardCardRow(rewardModel)
    }
}

@Composable
internal fun TaggedRewardCardRow(
    rewardModel: RewardsCardModel,
    labelRes: Int,
    color: Color
) {
    ConstraintLayout(
        modifier = Modifier
            .height(90.dp)
            .fillMaxWidth(),
    ) {
        // Destructuring creates two constraint references, one for the title and one for the tag
        // pill.
        val (title, tag) = createRefs()
        Text(
            text = rewardModel.title,
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                centerVerticallyTo(parent)
            },
        )
        // The pill is pinned to the parent's top and end only, independent of the vertically
        // centred title.
        TierTitleContent(
            text = stringResource(labelRes),
            modifier = Modifier.constrainAs(tag) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            color = color,
        )
    }
}
