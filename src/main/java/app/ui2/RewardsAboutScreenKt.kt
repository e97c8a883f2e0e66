/*
 * Builds the rewards about screen in Compose. AboutScreen reads the view model's loyalty state,
 * combines it with localized strings and the actions into one AboutRewardsScreenState, and passes
 * that to AboutContent. AboutContent puts the FAQ panel from AboutDetails in the scaffold's top
 * bar and fills the body with a scrollable column: the title, then one AboutItem row per content
 * entry. The scroll state is created in AboutScreen and travels inside the state object down to
 * the column. Two helpers at the end pack two floats into one long and halve both halves.
 */
@file:JvmName("RewardsAboutScreenKt")

package app.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import scaffold.AppScaffold as ScreenScaffold
import app.ui.deals.ActionButton
import app.ui.deals.StringLoader
import app.ui.deals.collectStateFlowWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.selnonex.dairyqueen.production.R
import rewards.about.AboutContentListItem
import rewards.about.AboutRewardsActions
import rewards.about.AboutRewardsScreenState
import rewards.about.AboutRewardsViewModel
import components.Gap
import theme.LocalColors
import theme.LocalTypography
import theme.Shapes
import theme.Space0Point5
import theme.Space1
import theme.Space1Point5
import theme.Space2
import theme.Space3
import java.util.Locale

@Composable
fun AboutItem(
    item: AboutContentListItem,
    context: Context = LocalContext.current,
    modifier: Modifier = Modifier,
)
{
    Row(
        modifier = modifier
    )
    {
        val requestBuilder = ImageRequest.Builder(context).data(item.icon)
        pb.j_2.a(requestBuilder)
        // The icon loads asynchronously from item.icon. Its content description is null, so
        // accessibility services skip the image and the description text beside it speaks for the
        // row.
        AsyncImage(
            model = requestBuilder.build(),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .spacePadding(start = Space1),
            contentScale = r4.j_2.b
        )
        Gap(Space0Point5)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.description,
                modifier = Modifier.spacePadding(end = Space1Point5),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.paragraph
            )
            // The button runs the item's own onClick, so each row triggers the action it was built
            // with in AboutScreen.
            ActionButton(
                text = item.buttonText,
                onClick = item.onClick
            )
        }
    }
}

@Composable
fun AboutContent(
    state: AboutRewardsScreenState
)
{
    ScreenScaffold(
        modifier = androidx.compose.foundation.layout.c_2.o(Modifier),
        topBar = {
            AboutDetails(
                state = state,
            )
        },
        content = {
            Column(
                modifier = Modifier.verticalScroll(state.scrollState)
            )
            {
                Text(
                    text = state.rewardsTitle,
                    style = LocalTypography.current.h6
                )
                // The list stays null until loyalty state arrives, so until then only the title is
                // shown.
                state.contentListItems?.forEach { item ->
                    AboutItem(
                        item = item
                    )
                }
            }
        }
    )
}

@Composable
fun AboutScreen(
    viewModel: AboutRewardsViewModel,
    actions: AboutRewardsActions
)
{
    // Each new loyalty value recomposes this function, which rebuilds the screen state below from
    // scratch.
    val rewardState = viewModel.loyaltyState.collectStateFlowWithLifecycle().value
    // The state object is rebuilt on every recomposition. rememberScrollState keeps the scroll
    // position across those rebuilds because it is remembered here rather than created inside the
    // state.
    val aboutRewardsScreenState = AboutRewardsScreenState(
        toolBarTitle = StringLoader.get(R.string.rewards_about_about_dq_rewards),
        closeButtonDescription = StringLoader.get(R.string.toolbar_close),
        onClosePressed = actions.onClosePressed,
        rewardsTitle = StringLoader.get(R.string.rewards_about_dq_rewards),
        contentListItems = rewardState?.let {
            // The list always holds exactly three rows, in the order: order now, view all, find
            // location. A missing icon or description becomes an empty string. Button labels are
            // uppercased with Locale.ROOT so the result does not depend on the device language.
            listOf(
                AboutContentListItem(
                    icon = rewardState.orderNowIcon ?: "",
                    description = rewardState.orderNowDescription ?: "",
                    buttonText = StringLoader.get(R.string.rewards_about_order_now)
                        .uppercase(Locale.ROOT),
                    onClick = actions.onOrderNowClick
                ),

                AboutContentListItem(
                    icon = rewardState.viewAllIcon ?: "",
                    description = rewardState.viewAllDescription ?: "",
                    buttonText = StringLoader.get(R.string.rewards_about_view_all)
                        .uppercase(Locale.ROOT),
                    onClick = actions.onViewAllClick
                ),

                AboutContentListItem(
                    icon = rewardState.findLocationIcon ?: "",
                    description = rewardState.findLocationDescription ?: "",
                    buttonText = StringLoader.get(R.string.rewards_about_find_location)
                        .uppercase(Locale.ROOT),
                    onClick = actions.onFindLocationClick
                )
            )
        },
        faqAbout = StringLoader.get(R.string.rewards_about_still_have_questions).uppercase(
            Locale.ROOT),
        faqHeader = StringLoader.get(R.string.rewards_about_more),
        faqButtonText = StringLoader.get(R.string.rewards_about_faq)
            .uppercase(Locale.ROOT),
        onFaqClick = actions.onFaqClick,
        scrollState = rememberScrollState()
    )
    AboutContent(state = aboutRewardsScreenState)

}

@Composable
fun AboutDetails(
    state: AboutRewardsScreenState
)
{
    Column(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .spacePadding(Space1, Space2, Space2, Space2)
            .background(
                color = LocalColors.current.backNeutralPrimaryHigh,
                shape = Shapes.Default
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    )
    {
        Text(
            text = state.faqAbout,
            modifier = Modifier.spacePadding(start = Space3),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.h6
        )

        Gap(Space1Point5)
        Text(
            text = state.faqHeader,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.paragraph
        )

        Gap(Space0Point5)

        // The FAQ button calls the action copied into the state from actions.onFaqClick.
        ActionButton(
            text = state.faqButtonText,
            onClick = state.onFaqClick,
            modifier = Modifier.spacePadding(top = Space2)
        )

    }
}

// Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
fun packFloats(first: Float, second: Float): Long
{
    val high = first.toRawBits().toLong()
    // The mask is needed because toLong sign-extends. For -1f, whose bits are 0xBF800000, the
    // unmasked value would be 0xFFFFFFFFBF800000 and would overwrite the high half. Example:
    // packFloats(1f, 2f) gives 0x3F800000_40000000.
    return (second.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
}

// Halves both floats packed in a long by packFloats.
fun halvePackedFloats(packed: Long): Long
{
    // The shift moves the high half down. Any sign fill from the arithmetic shift is dropped by
    // toInt, so the first float is recovered exactly.
    val first = Float.fromBits((packed shr 32).toInt()) / 2.0f
    // Masking keeps only the low 32 bits, so the second float comes back unchanged before it is
    // halved.
    val second = Float.fromBits((packed and 0xFFFFFFFFL).toInt()) / 2.0f
    val high = first.toRawBits().toLong()
    // Repacks the halves in the same layout as packFloats. For example, 0x3F800000_40000000 (1f,
    // 2f) becomes 0x3F000000_3F800000 (0.5f, 1f).
    return (second.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
}
