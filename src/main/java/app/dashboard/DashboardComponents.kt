/*
 * Compose UI for the dashboard. renderState picks one of two layouts from a cart result: a tab
 * strip over a pager of tab pages, or a centred message with a location-search button. renderTabs
 * draws one clickable, uppercased label per tab model and underlines only the selected one. Each
 * tab's onClick goes back to the caller, which is expected to rebuild the tab list with new
 * selection flags. renderSearchItem, renderImage, renderLabel and renderHeading build a card row
 * from a thumbnail and either a title image or heading text.
 */
package app.dashboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.ImageRequest
import coil3.request.crossfade
import app.ui.deals.ActionButton
import components.DashboardPager
import kotlinx.collections.immutable.ImmutableList
import modifiers.spacingPadding
import pages.DashboardTabPage
import app.scroll.ObservableScrollState
import theme.CardShape
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.Spacing
import widgets.VerticalSpacer

@Composable
fun renderState(state: CartResultSuccess) {
    // Only WithStore and WithoutStore are handled. Any other CartResultSuccess subtype, such as
    // Dispatch, throws at composition time, so callers must narrow the state first.
    when (state) {
        is WithStore -> renderDispatch(state.pagerState, state.tabs)
        is WithoutStore -> renderPopupMessage(state.heading, state.subheading, state.buttonText, state.onLocationSearch)
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun renderDispatch(pagerState: ObservableScrollState, tabs: ImmutableList<DashboardTabModel>) {
    // fillMaxHeight(0.9f) takes 90% of the parent's height; for an 800dp parent that is 720dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .background(LocalAppColors.current.background),
    ) {
        // The tab strip is laid out above the pager in the same column, so it stays fixed while
        // pages change.
        renderTabs(tabs)
        // The page number indexes tabs directly, so the pager must not report more pages than tabs
        // holds. Otherwise tabs[page] throws an index error.
        DashboardPager(pagerState = pagerState) { page ->
            DashboardTabPage(tabs[page].state)
        }
    }
}

@Composable
fun renderPopupMessage(heading: String, subheading: String, buttonText: String, onLocationSearch: () -> Unit) {
    val colors = LocalAppColors.current
    // This uses the same 90% height as renderDispatch, so switching between the two states keeps
    // the same footprint.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .background(colors.emptyStateBackground),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(Spacing.ExtraLarge)
        Text(text = heading, style = LocalAppTypography.current.title)
        VerticalSpacer(Spacing.Medium)
        Text(
            text = subheading,
            color = colors.secondaryText,
            style = LocalAppTypography.current.body,
        )
        VerticalSpacer(Spacing.Large)
        // The button calls onLocationSearch unchanged; this composable keeps no state of its own.
        ActionButton(
            text = buttonText,
            onClick = onLocationSearch,
            textStyle = LocalAppTypography.current.button,
            containerColor = colors.buttonBackground,
        )
    }
}

@Composable
fun renderTabs(tabs: ImmutableList<DashboardTabModel>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
            .spacingPadding(top = Spacing.Medium),
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        // The tabs are drawn in list order and spaced with SpaceAround, so an empty list gives an
        // empty row with only its top padding.
        tabs.forEach { tab ->
            Column(modifier = Modifier.width(IntrinsicSize.Max).spacingPadding(start = Spacing.Medium)
            ) {
                // The selected tab gets the larger title style and primary colour; the others get
                // the tab style and secondary colour.
                val style = if (tab.isSelected) {
                    LocalAppTypography.current.title
                } else {
                    LocalAppTypography.current.tab
                }
                val color = if (tab.isSelected) {
                    LocalAppColors.current.primaryText
                } else {
                    LocalAppColors.current.secondaryText
                }
                // Each remembered source is tied to its position in the loop. Reordering tabs can
                // therefore hand a ripple state to a different tab.
                val interactionSource = remember { MutableInteractionSource() }
                Text(
                    text = tab.title.uppercase(),
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(color = LocalAppColors.current.secondaryText),
                            onClickLabel = tab.title,
                            role = Role.Tab,
                            onClick = tab.onClick,
                        )
                        .spacingPadding(Spacing.Medium),
                    color = color,
                    style = style,
                )
                // The underline animates in and out as isSelected flips, instead of appearing
                // instantly.
                AnimatedVisibility(visible = tab.isSelected, label = "SelectedTabIndicator") {
                    HorizontalDivider(color = LocalAppColors.current.primaryText)
                }
            }
        }
    }
}

@Composable
fun renderSearchItem(item: DashboardMenuTopCategoryDisplayModel) {
    val colors = LocalAppColors.current
    val interactionSource = remember { MutableInteractionSource() }
    // The click lambda is rebuilt only when item changes by equality, so recompositions with an
    // equal item pass the same instance to clickable.
    val onClick = remember(item) { { item.onClick() } }
    Row(
        modifier = Modifier
            .spacingPadding(Spacing.Small, Spacing.Medium)
            .shadow(2.dp, CardShape)
            .background(colors.surface, CardShape)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = colors.secondaryText),
                onClickLabel = item.onClickLabel,
                role = Role.Button,
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        renderImage(item.image)
        renderLabel(item.menuTextReplacementImageUrl, item.title)
    }
}

@Composable
fun renderImage(imageUrl: String) {
    val context = LocalContext.current
    // A new request is built on every recomposition of this function; crossfade fades the loaded
    // image in.
    val imageRequest = ImageRequest.Builder(context).apply {
        data(imageUrl)
        crossfade(true)
    }.build()
    // contentDescription is null, so accessibility services skip the thumbnail. The item's text or
    // title image carries the meaning.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = Modifier
            .spacingPadding(end = Spacing.Medium)
            .spacingPadding(Spacing.Medium, Spacing.Small)
            .size(72.dp),
        loading = { CircularProgressIndicator() },
        error = {},
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun renderHeading(title: String) {
    // The text is limited to one line and ends with an ellipsis when it overflows, so long titles
    // never push the card taller.
    Text(
        text = title.uppercase(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalAppTypography.current.heading,
    )
}

// Shows the replacement image when one is set, otherwise the plain heading text.
@Composable
fun renderLabel(imageUrl: String?, title: String) {
    // Blank strings such as "   " count as missing, so the heading text is drawn without making a
    // network request.
    if (imageUrl == null || imageUrl.isBlank()) {
        renderHeading(title)
    } else {
        val context = LocalContext.current
        val imageRequest = ImageRequest.Builder(context).apply {
            data(imageUrl)
            crossfade(true)
        }.build()
        // The title doubles as the image's content description and as the text shown while loading
        // and on error. The label therefore always has text to show or announce.
        SubcomposeAsyncImage(
            model = imageRequest,
            contentDescription = title,
            modifier = Modifier.spacingPadding(bottom = Spacing.Small),
            loading = { renderHeading(title) },
            success = { SubcomposeAsyncImageContent() },
            error = { renderHeading(title) },
        )
    }
}
