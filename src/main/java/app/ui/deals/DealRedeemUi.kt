/*
 * Renders the deal-redemption instructions screen: a top bar, the deal's image, name and expiry,
 * two numbered steps, and a button that asks for the deal code. RedeemDealScreen turns a
 * Redeemable and string resources into a DealsRedeemedCodeInfoScreenState. DealRedeemContent reads
 * only that state to lay out the page, so any prebuilt state can drive it. Leaving the screen and
 * fetching the code stay with the caller through the goBack and getDealCode callbacks. A DataStore
 * extension for read-modify-write updates sits at the end.
 */
package app.ui.deals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R

import components.PaddedSpacer

import formatting.TextFormatter

import deals.redeemed.DealsRedeemCodeDealHeaderState
import deals.redeemed.DealsRedeemCodeInfoHeaderState
import deals.redeemed.DealsRedeemedCodeInfoContentSection
import deals.redeemed.DealsRedeemedCodeInfoContentState

import deal.redeem.DealsRedeemedCodeInfoScreenState

import theme.HorizontalSpace
import theme.ShapesLocal
import theme.SpacingLocal
import theme.VerticalSpace

@Composable
fun RedeemDealScreen(
    goBack: () -> Unit,
    getDealCode: () -> Unit,
    deal: Redeemable
) {
    // The whole screen state is built inside composition because stringResource can only be called
    // there. The state object is created anew on each recomposition of this function.
    val redeemDealScreenState = DealsRedeemedCodeInfoScreenState(
        headerState = DealsRedeemCodeInfoHeaderState(
            title = stringResource(R.string.deals_redeemed_title),
            goBackContentDescription = stringResource(R.string.widget_close),
            goBack = goBack
        ),
        dealHeaderState = DealsRedeemCodeDealHeaderState(
            dealImageUrl = deal.imageUrl,
            dealName = deal.name,
            dealExpiration = deal.formattedExpirationDate?.let {
                // A null formatted date gives an empty string, so the expiry Text still renders
                // but shows nothing. Otherwise the date fills the format argument of the prefix
                // string.
                stringResource(
                    R.string.deals_expires_prefix,
                    it
                )
            } ?: ""
        ),
        contentState = DealsRedeemedCodeInfoContentState(
            title = stringResource(R.string.deals_get_ready),
            titleImageContentDescription = stringResource(R.string.content_description_deal_tag_timer_icon),
            onGetDealClicked = getDealCode,
            section1 = DealsRedeemedCodeInfoContentSection(
                content = AnnotatedString.fromHtml(stringResource(R.string.deals_step_1)),
                countDrawable = R.drawable.ic_number_1_rebrand,
                countDrawableContentDescription = stringResource(R.string.content_description_step_one)
            ),
            section2 = DealsRedeemedCodeInfoContentSection(
                content = TextFormatter.toAnnotated(
                stringResource(R.string.deals_step_2)),
                countDrawable = R.drawable.ic_number_2_rebrand,
                countDrawableContentDescription = stringResource(R.string.content_description_step_two)
            ),
            footerMessage = stringResource(R.string.deals_are_you_ready),
            getDealCodeButtonText = stringResource(R.string.deals_get_my_deal_code)
        )
    )

    DealRedeemContent(
        redeemDealScreenState
    )
}

@Composable
fun DealRedeemContent(redeemDealState: DealsRedeemedCodeInfoScreenState) {
    // The Scaffold padding is applied before verticalScroll, so the scrolling area starts below
    // the top bar rather than scrolling under it. rememberScrollState keeps the scroll position
    // across recompositions.
    Scaffold(
        topBar = { TopAppBar(redeemDealState.headerState) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            PaddedSpacer(verticalSpace = VerticalSpace.Space2)
            Column {
                DealContainer {
                    DealDetails {
                        DealImage(imageUrl = redeemDealState.dealHeaderState.dealImageUrl)
                        PaddedSpacer(horizontalSpace = HorizontalSpace.Space1)
                        Column(verticalArrangement = Arrangement.spacedBy(space = 4.dp)) {
                            // The name is capped at one line with an ellipsis so a long name keeps
                            // to one line. The expiry line below it has no such limit.
                            Text(
                                text = redeemDealState.dealHeaderState.dealName,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = SpacingLocal.current.h6Bold
                            )
                            Text(
                                text = redeemDealState.dealHeaderState.dealExpiration,
                                style = SpacingLocal.current.caption2
                            )
                        }
                    }
                    // This divider closes the deal header inside DealContainer, before the title
                    // and the steps.
                    PaddedHorizontalDivider(
                        color = ShapesLocal.current.strokeNeutralBase,
                        size = 1.dp
                    )
                }
                PaddedSpacer(verticalSpace = VerticalSpace.Space3)
                Text(
                    text = redeemDealState.contentState.title,
                    style = SpacingLocal.current.h5Bold
                )
                PaddedSpacer(verticalSpace = VerticalSpace.Space2)
                Column {
                    // Both steps take their text, number icon and icon description from matching
                    // section fields. Adding a step means adding a section to the state and
                    // another call here.
                    DealRedeemNotice(
                        noticeText = redeemDealState.contentState.section1.content,
                        iconId = redeemDealState.contentState.section1.countDrawable,
                        iconDescription = redeemDealState.contentState.section1.countDrawableContentDescription
                    )
                    PaddedSpacer(verticalSpace = VerticalSpace.Space2)
                    DealRedeemNotice(
                        noticeText = redeemDealState.contentState.section2.content,
                        iconId = redeemDealState.contentState.section2.countDrawable,
                        iconDescription = redeemDealState.contentState.section2.countDrawableContentDescription
                    )
                }
                PaddedSpacer(verticalSpace = VerticalSpace.Space3)
                Text(
                    text = redeemDealState.contentState.footerMessage,
                    style = SpacingLocal.current.h5Bold
                )
                PaddedSpacer(verticalSpace = VerticalSpace.Space1)
                // The button only invokes the getDealCode callback passed to RedeemDealScreen. The
                // screen fetches nothing itself.
                Button(onClick = redeemDealState.contentState.onGetDealClicked) {
                    Text(text = redeemDealState.contentState.getDealCodeButtonText)
                }
            }
        }
    }
}

/**
 * Runs block with the current stored value as receiver inside DataStore.updateData, which
 * serializes updates, persists the value block returns and returns that new value. If block
 * throws, the stored data stays unchanged and the exception reaches the caller.
 */
suspend fun <T> DataStore<T>.execute(block: suspend T.() -> T): T = this.updateData { it.block() }
