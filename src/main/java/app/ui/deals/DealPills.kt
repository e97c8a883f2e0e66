/*
 * Turns a deal into pill content and draws it. dealPill maps a Redeemable to DealsPillContent,
 * DealPillLabel lays out the icon and title on a pill background, and DealPillIcon loads a remote
 * icon or falls back to a bundled drawable. A deal's custom tag takes priority over its special
 * offer type. Without a custom tag, the offer type picks a fixed icon, string and theme colors.
 * dealPill reads string resources and theme locals, so it can only run inside composition. A
 * separate helper finds a Content-Type header value.
 */
package app.ui.deals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.apollographql.apollo.api.http.HttpHeader
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R
import theme.AppShapes
import theme.DefaultColors
import theme.ShapesLocal
import theme.SpacingExtraSmall
import theme.SpacingSmall
import theme.TypographyLocal
import app.deals3.DealsPillContent
import app.ui2.ColorUtils2 as ColorUtils
import app.ui2.spacedBy
import app.ui2.spacingPadding
import app.ui2.paddingEdges as spacingPaddingEdges
import redeemable.OfferType

/**
 * Returns the value of the first header whose name matches Content-Type in any letter case. It
 * returns null for an empty list or when nothing matches, and it ignores later duplicates.
 */
fun findContentType(headers: ArrayList<HttpHeader>): String? {
    return headers.firstOrNull {
        it.name.equals("Content-Type", ignoreCase = true)
    }?.value
}

/**
 * The error slot shows the bundled drawable when the remote load fails, so a bad URL still renders
 * an icon.
 */
@Composable
fun DealPillIcon(content: DealsPillContent, modifier: Modifier = Modifier) {
    // A remote icon is preferred; the bundled drawable is used when there is no URL
    content.iconResource?.let { iconUrl ->
        val request = ImageRequest.Builder(LocalContext.current)
            .data(iconUrl)
            .crossfade(true)
            .build()
        // The color filter tints the downloaded image with contentColor, so a multicolor remote
        // icon renders in one color, matching the tinted fallback.
        SubcomposeAsyncImage(
            model = request,
            contentDescription = null,
            modifier = modifier,
            error = {
                Icon(
                    painter = painterResource(content.iconId),
                    contentDescription = null,
                    tint = content.contentColor
                )
            },
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(content.contentColor)
        )
    } ?: Icon(
        painter = painterResource(content.iconId),
        contentDescription = null,
        modifier = modifier,
        tint = content.contentColor
    )
}

@Composable
fun DealPillLabel(content: DealsPillContent, iconSize: Dp, modifier: Modifier = Modifier) {
    // A null background falls back to Color.Unspecified rather than to a theme color.
    Row(
        modifier = modifier
            .background(content.background ?: Color.Unspecified, AppShapes.pill)
            .spacingPadding(SpacingSmall, SpacingExtraSmall),
        horizontalArrangement = spacedBy(SpacingExtraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DealPillIcon(
            content = content,
            modifier = Modifier
                .spacingPaddingEdges(end = SpacingExtraSmall)
                .size(iconSize)
        )
        // The title is cut to one line with an ellipsis, so a long custom tag name cannot make the
        // pill taller.
        Text(
            text = content.title,
            modifier = Modifier.spacingPaddingEdges(bottom = SpacingExtraSmall),
            color = content.contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TypographyLocal.current.pillLabel
        )
    }
}

/**
 * A non-null customDealTag returns early, so the special offer type is then ignored entirely.
 */
@Composable
fun dealPill(deal: Redeemable): DealsPillContent {
    // Custom deal tag
    val customTag = deal.customDealTag
    if (customTag != null) {
        // A null or empty icon URL becomes null, which sends DealPillIcon down the bundled
        // drawable path instead of loading an empty URL.
        val customTagImage = customTag
            .iconResource
            .let { if (it.isNullOrEmpty()) null else it }
        // A null or empty display name falls back to the generic deal string.
        val tagText = customTag
            .displayName
            .let { if (it.isNullOrEmpty()) stringResource(R.string.deals_detail_deal) else it }
        // A null hex yields DefaultColors.content directly; a present hex goes through
        // parseColorOrDefault with that same default.
        val contentColor = customTag
            .textAndIconHexValue
            ?.let { color -> ColorUtils.parseColorOrDefault(DefaultColors.content, color) }
            ?: DefaultColors.content
        // Unlike the text color, a null background hex leaves background null, so the label gets
        // Color.Unspecified.
        val background = customTag
            .backgroundHexValue
            ?.let { ColorUtils.parseColorOrDefault(DefaultColors.background, it) }
        // The border parses with DefaultColors.background as its default, and a null hex leaves
        // border null.
        val border = customTag
            .borderHexValue
            ?.let { ColorUtils.parseColorOrDefault(DefaultColors.background, it) }

        return DealsPillContent(
            iconId = R.drawable.ic_deals_pill_tag_icon,
            iconResource = customTagImage,
            title = tagText,
            contentColor = contentColor,
            background = background,
            border = border
        )
    }

    // Default deal tag
    return when (deal.specialDealType) {
        // This when is used as an expression, so it must be exhaustive; a new OfferType value
        // needs its own branch here. MOBILE_MONDAY alone uses the accent background.
        OfferType.MOBILE_MONDAY ->
            DealsPillContent(
                iconId = R.drawable.ic_deals_pill_tag_icon,
                iconResource = null,
                title = stringResource(R.string.deals_mobile_monday),
                background = ShapesLocal.current.accent,
                contentColor = ShapesLocal.current.brand,
                border = null
            )
        // WELCOME, THANK_YOU and BIRTHDAY differ only in title: each uses the gift icon with brand
        // text on the highlight background.
        OfferType.WELCOME ->
            DealsPillContent(
                iconId = R.drawable.ic_deals_pill_gift_icon,
                iconResource = null,
                title = stringResource(R.string.deals_welcome),
                contentColor = ShapesLocal.current.brand,
                background = ShapesLocal.current.highlight,
                border = null
            )
        OfferType.THANK_YOU ->
            DealsPillContent(
                iconId = R.drawable.ic_deals_pill_gift_icon,
                iconResource = null,
                title = stringResource(R.string.deals_thank_you),
                contentColor = ShapesLocal.current.brand,
                background = ShapesLocal.current.highlight,
                border = null
            )
        OfferType.BIRTHDAY ->
            DealsPillContent(
                iconId = R.drawable.ic_deals_pill_gift_icon,
                iconResource = null,
                title = stringResource(R.string.deals_happy_birthday),
                contentColor = ShapesLocal.current.brand,
                background = ShapesLocal.current.highlight,
                border = null
            )
        // With no offer type, the pill shows the generic deal title with no background.
        null ->
            DealsPillContent(
                iconId = R.drawable.ic_deals_pill_tag_icon,
                iconResource = null,
                title = stringResource(R.string.deals_detail_deal),
                contentColor = ShapesLocal.current.brand,
                background = null,
                border = null
            )
    }
}
