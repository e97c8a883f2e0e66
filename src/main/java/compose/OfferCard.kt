/*
 * Draws the applied-deal banner as one clickable row, at least 56dp tall, laid out left to right
 * as tag icon, deal text, detail text, expiry badge and chevron. All text comes from
 * AppliedDealBannerState, whose isWarning flag only swaps the badge's text and border color to the
 * error color.
 */
package compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.deals2.AppliedDealBannerState
import com.selnonex.dairyqueen.production.R
import components.Gap
import resources.loadPainter
import theme.DqFontFamilies
import theme.DqShapes
import theme.LocalColors
import theme.LocalTypography
import theme.SpacingMedium
import theme.SpacingSmall
import ui.fixedFontSize
import ui.spacingPadding

@Composable
fun OfferRow(state: AppliedDealBannerState, modifier: Modifier = Modifier) {

    val colors = LocalColors.current
    // Badge color only; the chevron below stays brand primary even when isWarning is true.
    val textColor = if (state.isWarning)
        colors.textIconUtilityError
    else
        colors.textIconBrandPrimary
    val typography = LocalTypography.current

    // clickable comes before background and padding, so the touch area covers the padded row as
    // well.
    Row(
        modifier = modifier
            .clickable(onClick = state.onClick)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 56.dp)
            .background(colors.bannerBackground, RectangleShape)
            .spacingPadding(horizontal = SpacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = loadPainter(R.drawable.ic_deals_tag_active_rebrand),
            contentDescription = null
        )
        Gap(width = SpacingSmall)
        // Capped at 38% of the row's width and one ellipsized line, so a long deal name cannot
        // push the badge out of view.
        Text(
            text = state.activeDealText,
            modifier = Modifier.fillMaxWidth(0.38f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.h2
        )
        // Takes all leftover width, pushing the remaining items to the right edge; the fixed gap
        // after it keeps SpacingSmall between texts when nothing is left over.
        Gap(modifier = Modifier.weight(1f))
        Gap(width = SpacingSmall)
        Text(
            text = state.detailText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.caption.copy(fontSize = fixedFontSize(10))
        )
        Gap(width = SpacingSmall)
        // Sized to its text's intrinsic width with Visible overflow, so the expiry text is not
        // ellipsized like the other two texts.
        Text(
            text = state.expiresInText,
            modifier = Modifier
                .border(2.dp, textColor, DqShapes.badge)
                .spacingPadding(horizontal = SpacingMedium, vertical = SpacingSmall)
                .width(IntrinsicSize.Max),
            color = textColor,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            style = typography.label.copy(
                fontWeight = FontWeight(800),
                fontFamily = DqFontFamilies.brand
            )
        )
        Gap(width = SpacingMedium)
        // Fixed at 9 by 16 dp and tinted brand primary whatever isWarning is.
        Image(
            painter = loadPainter(R.drawable.ic_carrot_right),
            contentDescription = null,
            modifier = Modifier.size(width = 9.dp, height = 16.dp),
            colorFilter = ColorFilter.tint(colors.textIconBrandPrimary)
        )
    }
}
