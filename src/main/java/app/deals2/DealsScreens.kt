/*
 * Renders the guest deals screen with Jetpack Compose. DealsGuestScreen builds a scrolling column
 * whose ConstraintLayout stacks a header card above the bullet content. Both sections read the
 * same DealsGuestScreenState, so their texts, icon, click handler and bullet list all come from
 * that one object. GuestHeaderSection draws the gradient card with its icon, heading and
 * sign-in/sign-up button. GuestDealsContent walks the bullet list and hands each complete row to
 * DealsBulletItem.
 */
package app.deals2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.compose2.DdcaText
import app.compose2.HorizontalDivider
import app.compose3.SpacerVertical
import app.navigation3.CardShape
import app.navigation3.ColorLocal
import app.navigation3.ErrorReportConfig
import theme.Space1Point5
import theme.Space2
import theme.Space4
import app.navigation3.Space5
import theme.SpacingLocal
import theme.SpacingSize6
import app.ui.deals.ActionButton
import app.ui.deals.gradientBackground
import app.ui.deals.toPersistentList
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

private val dealsBulletList = listOf(
    DealsBulletItemModel("", "Deals change every week, so there\u2019s always something new!"),
    DealsBulletItemModel("", "Make the most out of your mobile order with exclusive Mobile Monday deals."),
).toPersistentList()

@Composable
internal fun DealsGuestScreen(state: DealsGuestScreenState, context: Context = LocalContext.current) {
    // Scroll comes after background in the chain, so the neutral background fills the column's own
    // bounds while the content scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorLocal.current.backNeutralPrimaryBase)
            .verticalScroll(rememberScrollState()),
    ) {
        ConstraintLayout {
            // The header section is pinned to the parent top and the content to the header's
            // bottom, so the content always starts below the header card, however tall the card
            // grows.
            val (headerSection, dealsContent) = createRefs()
            DealsHeaderView(state.dealsHeaderImage, null)
            GuestHeaderSection(
                state,
                modifier = Modifier
                    .constrainAs(headerSection) { top.linkTo(parent.top) }
                    .fillMaxWidth()
                    .padding(Space4),
            )
            GuestDealsContent(
                state,
                modifier = Modifier
                    .constrainAs(dealsContent) { top.linkTo(headerSection.bottom) }
                    .fillMaxWidth()
                    .padding(horizontal = Space4)
            )
        }
    }
}

@Composable
private fun GuestHeaderSection(state: DealsGuestScreenState, modifier: Modifier) {
    // The caller's modifier already carries the Space4 padding, so clip and gradient act inside
    // that padding. Clipping before gradientBackground keeps the gradient within CardShape instead
    // of painting the full rectangle.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clip(CardShape)
            .gradientBackground(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SpacerVertical(SpacingSize6)
        Image(
            painter = painterResource(state.headerIcon),
            contentDescription = state.headerIconDescription,
            modifier = Modifier.padding(start = Space5),
        )
        SpacerVertical(Space1Point5)
        DdcaText(
            state.headerText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = SpacingLocal.current.heading
        )
        SpacerVertical(ErrorReportConfig)
        // A click forwards straight to the state's onSignInSignUpClick. The label is forced to
        // white so it reads on the brand-coloured container.
        ActionButton(
            onClick = state.onSignInSignUpClick,
            containerColor = ColorLocal.current.containBrandPrimaryBase,
        ) {
            DdcaText(
                state.signInSignUpButtonText,
                style = SpacingLocal.current.s3.copy(color = Color.White)
            )
        }
    }
}

@Composable
private fun GuestDealsContent(state: DealsGuestScreenState, modifier: Modifier) {
    // The title is read once into a local so that the null check below covers the uppercase()
    // call.
    val bulletListTitle = state.dealsBulletListTitle
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        SpacerVertical(Space2)
        // With no title nothing is emitted here, and the list starts right after the Space2
        // spacer.
        if (bulletListTitle != null) {
            DdcaText(
                text = bulletListTitle.uppercase(),
                textAlign = TextAlign.Center,
                style = SpacingLocal.current.overline
            )
        }
        val dealsBulletItemList = state.dealsBulletList
        dealsBulletItemList.forEach { item ->
            val imageUrl = item.dealsBulletImage
            val text = item.dealsBulletText
            // An item missing either its image or its text draws no row, but the divider check
            // below still runs for it.
            if (imageUrl != null && text != null) {
                DealsBulletItem(dealsBulletImage = item.dealsBulletImage, text = text)
            }
            // Dividers go between items, not after the final one: for items A, B and C, dividers
            // follow A and B only. The test uses equality, so an item equal to the last one also
            // gets no divider. Because last() runs only inside the loop, an empty list never
            // reaches it.
            if (item != dealsBulletItemList.last()) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = Space2),
                    color = ColorLocal.current.decoNeutralPrimaryLow
                )
            }
        }
    }
}

@Composable
private fun DealsBulletItem(dealsBulletImage: String, text: String, context: Context = LocalContext.current) {
    Row(modifier = Modifier.padding(horizontal = Space4, vertical = ErrorReportConfig)) {
        // Coil loads the image asynchronously with a crossfade. The null contentDescription marks
        // the image as decorative, so accessibility services skip it.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(dealsBulletImage)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )
        // Adds the horizontal gap between the 64dp image and the text.
        SpacerVertical(horizontal = Space2)
        DdcaText(text, style = SpacingLocal.current.paragraph)
    }
}
