/*
 * Draws the rewards header as a set of composables. It first writes `Unit` into `welcomeMessage`
 * and moves `headerState.a` from `e_2.Unknown` to `e_2.Content`. It then emits four children in
 * order: a background `Box`, the rewards logo image, the points amount text and the
 * available-points text. Each child's modifier goes through `b0_2.l` with its own string:
 * "background", "dqRewards", "points" or "rewardsText". The amount text is sized from
 * `layoutState`, and the lower line is read from the `RewardsHeaderState` passed in.
 */
package app.rewards.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.g_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selnonex.dairyqueen.production.R
import q2.f_2
import r4.b0_2
import t4.a2_2
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.deals.t6_2
import app.constraint.a_2
import app.constraint.e_2

@Composable
public fun RewardsHeaderContent(
    welcomeMessage: MutableState<Unit>,
    collapsedPercent: a_2,
    headerState: a2_2,
    modifier: f_2,
    layoutState: Float,
    amountSubString: String,
    percentCollapsed: RewardsHeaderState,
) {
    // Writing the tracker lets its readers recompose together with this content.
    welcomeMessage.value = Unit
    // Only the `Unknown` value is replaced, so later compositions leave any other value of
    // `headerState.a` as it is.
    if (headerState.a == e_2.Unknown) headerState.a = e_2.Content
    Box(
        modifier = b0_2.l(
            t6_2.c(g_2.b(Modifier, modifier)),
            "background"
        )
    )
    Image(
        painter = painterResource(R.drawable.img_dq_rewards_horizontal_rebrand_white),
        contentDescription = stringResource(R.string.content_description_dq_rewards),
        modifier = b0_2.l(Modifier, "dqRewards")
    )
    // The raw float becomes the font size in sp, so a `layoutState` of 32f draws the amount at
    // 32.sp.
    val scaleFactor = layoutState.sp
    Text(
        text = amountSubString,
        modifier = b0_2.l(Modifier, "points"),
        color = LocalAppColors.current.containNeutralPrimaryBase,
        fontSize = scaleFactor,
        fontWeight = FontWeight(900),
        fontFamily = LocalAppTypography.current.fontFamily
    )
    // The text comes from the state's `availablePointsText`, not from `amountSubString`, and the
    // state's `points` field is not read here.
    Text(
        text = percentCollapsed.availablePointsText,
        modifier = b0_2.l(Modifier, "rewardsText"),
        color = LocalAppColors.current.containNeutralPrimaryHigh,
        style = LocalAppTypography.current.bodyStyle
    )
}
