/*
 * Draws reward tiers as Compose cards. RewardSurface puts an unlocked tier on an elevated surface,
 * with a header row and, when expanded, a grid of reward cards. RewardCard draws a locked tier on
 * a rounded locked-color column, with a lock banner and, when expanded, one sub-banner and grid
 * for each points tier. The tier state holds the expansion flag. The arrow buttons only call
 * onExpandClick, so the caller must supply a new state with isExpanded flipped before anything
 * opens or closes. Both grids split rewards into rows of state.columns and fill a short last row
 * with weighted spacers.
 */
package app.rewards.ui2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R
import app.loyalty.model.RedeemableCategory
import components.HorizontalSpace
import resources.iconPainter
import theme.CardShape
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.Spacing
import ui.horizontalPadding
import ui.padding
import ui.spacedBy

val DEFAULT_INDEX = 0

private val previewTreatReward = Redeemable(
    "REWARD_REF",
    "REWARD_ID",
    "Congrats! You earned A Free Blizzard",
    "REWARD_IMAGE_URL",
    "REWARD_BARCODE",
    "description of the reward teehee so much fun i love rewards",
    0,
    false,
    false,
    RedeemableCategory.TREAT,
    Redeemable.RedeemableType.Reward(200, true),
    null,
    null,
)

private val previewFoodReward = Redeemable(
    "REWARD_REF",
    "REWARD_ID",
    "Congrats! You earned A Free Blizzard",
    "REWARD_IMAGE_URL",
    "REWARD_BARCODE",
    "description of the reward teehee so much fun i love rewards",
    0,
    false,
    false,
    RedeemableCategory.FOOD,
    Redeemable.RedeemableType.Reward(300, false),
    null,
    null,
)

@Composable
fun RewardSurface(state: UnlockedTier) {
    // animateContentSize lets the surface grow and shrink smoothly when the grid below the header
    // appears or disappears as isExpanded changes.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(horizontal = Spacing.Large, vertical = Spacing.Large),
        shape = CardShape,
        color = LocalAppColors.current.surface,
        shadowElevation = 8.dp,
    ) {
        Column {
            RewardsList(state)
        }
    }
}

@Composable
private fun RewardsList(state: UnlockedTier) {
    // columns is read once and used both to chunk the rewards and to count the spacers, so every
    // row ends up with exactly columns weighted cells.
    val columns = state.columns
    /**
     * reward tier header item
     */
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all remaining width, which pushes the arrow button to the end
        // of the row.
        Text(
            text = state.title,
            modifier = Modifier.weight(1f).padding(Spacing.Large),
            color = LocalAppColors.current.onSurface,
            style = LocalAppTypography.current.title,
        )
        // The button changes nothing itself. It forwards to state.onExpandClick, and the arrow
        // direction changes only when a recomposed state carries the new isExpanded value.
        IconButton(onClick = state.onExpandClick) {
            Icon(
                imageVector = if (state.isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
            )
        }
    }

    if (state.isExpanded) {
        Column(verticalArrangement = spacedBy(Spacing.Medium)) {
            // chunked(columns) splits the rewards into rows, so 5 rewards with columns 3 give rows
            // of 3 and 2. columns must be positive or chunked throws. An empty rewards list yields
            // no rows, leaving an empty Column.
            state.rewards.chunked(columns).forEach { rewards ->
                /**
                 * rewards items for each tier
                 */
                Row(modifier = Modifier.fillMaxWidth().horizontalPadding(Spacing.ExtraSmall)) {
                    // Each card gets weight(1f), so the cards share the row width equally. The
                    // test tag lets UI tests find every card in an unlocked tier.
                    rewards.forEach { reward ->
                        reward.showRewardCard(
                            modifier = Modifier.weight(1f).padding(Spacing.Medium).testTag("rewardListItem")
                        )
                    }
                    // Empty cells keep the cards of a short last row at the same width
                    repeat(columns - rewards.size) {
                        // In the 5-reward, 3-column example the second row gets 3 − 2 = 1 spacer.
                        // Because the spacer uses the same weight and padding as a card, its two
                        // cards take the same widths as the cards above them.
                        Spacer(Modifier.weight(1f).padding(Spacing.Medium))
                    }
                }
            }
        }
    }
}

@Composable
fun RewardCard(state: LockedTier, modifier: Modifier) {
    // The caller's modifier is applied first. clip comes before background so the locked color is
    // painted inside CardShape's outline rather than as a plain rectangle.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clip(CardShape)
            .background(LocalAppColors.current.lockedBackground)
            .padding(horizontal = Spacing.Large, vertical = Spacing.Medium)
    ) {
        // The lock banner is always shown. The nested points tiers are composed only while the
        // tier is expanded.
        LockedRewardBanner(state)
        if (state.isExpanded) {
            RewardItems(state)
        }
    }
}

@Composable
private fun RewardItems(state: LockedTier) {
    val columns = state.columns
    // Each points tier gets its own sub-banner followed by its own grid, all using the locked
    // tier's single column count. Unlike RewardsList, these cards carry no test tag.
    state.pointsTiersRewards.forEach { tier ->
        RewardBanner(tier.title, tier.pointsString)
        Column(verticalArrangement = spacedBy(Spacing.Medium)) {
            tier.rewards.chunked(columns).forEach { rewards ->
                /**
                 * rewards items for each tier
                 */
                Row(modifier = Modifier.fillMaxWidth().horizontalPadding(Spacing.ExtraSmall)) {
                    rewards.forEach { reward ->
                        reward.showRewardCard(modifier = Modifier.weight(1f).padding(Spacing.Medium))
                    }
                    // Empty cells keep the cards of a short last row at the same width
                    repeat(columns - rewards.size) {
                        Spacer(Modifier.weight(1f).padding(Spacing.Medium))
                    }
                }
            }
        }
    }
}

@Composable
private fun LockedRewardBanner(state: LockedTier) {
    /**
     * reward tier header item
     */
    Row(verticalAlignment = Alignment.CenterVertically) {
        HorizontalSpace(Spacing.Medium)
        // The end padding sits inside the 30dp size, so the lock glyph is drawn slightly narrower
        // than 30dp and spaced off the title.
        Icon(
            painter = iconPainter(R.drawable.ic_new_lock),
            contentDescription = null,
            modifier = Modifier.size(30.dp).padding(end = Spacing.Small),
            tint = LocalAppColors.current.lockedContent,
        )
        Text(
            text = state.title,
            modifier = Modifier.weight(1f).padding(Spacing.Medium),
            color = LocalAppColors.current.lockedContent,
            style = LocalAppTypography.current.title,
        )
        IconButton(onClick = state.onExpandClick) {
            Icon(
                imageVector = if (state.isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun RewardBanner(title: String, pointsString: String) {
    /**
     * reward tier header item
     */
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A smaller 20dp lock marks each points tier inside the locked card, below the 30dp lock
        // in the banner.
        Icon(
            painter = iconPainter(R.drawable.ic_new_lock),
            contentDescription = null,
            modifier = Modifier.size(20.dp).padding(end = Spacing.Small),
            tint = LocalAppColors.current.lockedContent,
        )
        Text(
            text = title,
            modifier = Modifier.padding(Spacing.Small),
            color = LocalAppColors.current.lockedContent,
            style = LocalAppTypography.current.subtitle,
        )
        // The divider takes weight(1f), filling the gap so the title stays at the left and the
        // points badge at the right.
        HorizontalDivider(
            modifier = Modifier.height(1.dp).weight(1f),
            color = LocalAppColors.current.lockedContent,
        )
        // The arguments are positional: the points text, the padding modifier, then the badge
        // background and badge content colors from the theme.
        PointsBadge(
            pointsString,
            Modifier.padding(Spacing.Medium),
            LocalAppColors.current.badgeBackground,
            LocalAppColors.current.badgeContent,
        )
    }
}
