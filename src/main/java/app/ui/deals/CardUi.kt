/*
 * Small composables that draw payment cards and a gift card balance, plus a helper that measures
 * list items. CardDetails and GiftCardBalance both draw through CardImage, then a spacer, then a
 * two-line text column. They take text styles from SpacingLocal.current and colors from
 * ShapesLocal.current. SelectableCard wraps any of these in a clickable bordered Surface. The
 * LazyListLayoutInfo extension works on its own, apart from the card composables.
 */
package app.ui.deals

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.selnonex.dairyqueen.production.R

import components.PaddedSpacer

import theme.HorizontalSpace
import theme.ShapesLocal
import theme.SpacingLocal
import theme.SpacingPresets
import theme.VerticalSpace

@Composable
fun CardImage(cardImageId: Int) {
    // The image has a fixed 38 by 24 dp frame. The null content description leaves it out of
    // accessibility announcements.
    Image(
        painter = painterResource(cardImageId),
        contentDescription = null,
        modifier = Modifier.size(width = 38.dp, height = 24.dp)
    )
}

@Composable
fun CardDetails(cardImageId: Int, lastFour: String, expiration: String) {
    // No Row or Column encloses these three children, so the layout the caller puts CardDetails in
    // places them. A Row gives the side-by-side card layout.
    CardImage(cardImageId)
    PaddedSpacer(horizontalSpace = HorizontalSpace.Space2)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = lastFour,
            style = SpacingLocal.current.h6Bold
        )
        PaddedSpacer(verticalSpace = VerticalSpace.Space0Point5)
        Text(
            text = expiration,
            style = SpacingLocal.current.caption1,
            color = ShapesLocal.current.textIconNeutralSecondaryBase
        )
    }
}

@Composable
fun GenericCardImage() {
    // This uses Icon rather than Image so the generic drawable is tinted with the given color. Its
    // size matches CardImage, so rows built from either line up.
    Icon(
        painter = painterResource(R.drawable.img_card_generic),
        contentDescription = null,
        modifier = Modifier
            .size(width = 38.dp, height = 24.dp),
        tint = ShapesLocal.current.textIconBrandPrimary
    )
}

@Composable
fun GiftCardBalance(lastFour: String, appliedAmount: String) {
    // This reuses CardImage with a fixed logo drawable. As in CardDetails, the children go
    // straight into the caller's layout.
    CardImage(cardImageId = R.drawable.img_dq_logo)
    PaddedSpacer(horizontalSpace = HorizontalSpace.Space2)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = lastFour,
            style = SpacingLocal.current.h6Bold
        )
        PaddedSpacer(verticalSpace = VerticalSpace.Space0Point5)
        // Unlike CardDetails, no color is passed here, so this text takes the surrounding content
        // color, such as the contentColor that SelectableCard sets.
        Text(
            text = appliedAmount,
            style = SpacingLocal.current.caption1Bold
        )
    }
}

@Composable
fun SelectableCard(
    onSelected: () -> Unit,
    modifier: Modifier,
    strokeColor: Color = ShapesLocal.current.decoNeutralPrimaryLow,
    content: @Composable () -> Unit
) {
    Surface(
        onClick = onSelected,
        modifier = modifier
            .fillMaxWidth()
            .border(1.5.dp, strokeColor, SpacingPresets.largeInset)
            .semantics { },
        shape = SpacingPresets.largeInset,
        color = ShapesLocal.current.containNeutralPrimaryLowest,
        contentColor = ShapesLocal.current.textIconNeutralSecondaryLow,
        shadowElevation = 4.dp
    ) {
        content()
    }
}

// Average size of the visible items plus the spacing between items; 0 when nothing is visible.
fun LazyListLayoutInfo.averageVisibleItemSize(): Int {
    val items = visibleItemsInfo
    if (items.isEmpty()) {
        return 0
    }
    var sizeSum = 0
    for (index in 0 until items.size) {
        sizeSum += items[index].size
    }
    // Integer division truncates. Sizes 100, 120 and 140 with spacing 8 give 360 / 3 + 8 = 128.
    // Sizes 100 and 101 give 201 / 2 = 100 before the spacing is added.
    return sizeSum / items.size + mainAxisItemSpacing
}
