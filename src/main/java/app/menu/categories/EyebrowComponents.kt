/*
 * Draws the categories screen in Jetpack Compose from state objects passed in, and adds two
 * navigation helpers. renderSection stacks the toolbar, a scrollable tab row and the selected
 * tab's content, putting the optional eyebrow card from renderEyebrow above a scrolling list of
 * renderCard rows. The composables keep no data of their own beyond scroll and interaction state,
 * and taps flow back out through callbacks carried in the state. The AppNavigator extensions push
 * a message or notice destination, or restart navigation when there is no current route.
 */
package app.menu.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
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
import app.designsystem.DqShapes
import app.designsystem.LocalDqColors
import app.designsystem.LocalDqTypography
import app.designsystem.Spacing
import app.home.navigateToStart
import app.navigation.AppNavigator
import app.toolbar.ToolbarState
import app.ui.Toolbar
import app.ui.categoryBackground
import app.ui.common.TrackScreenView
import app.ui.common.VerticalSpacer
import app.ui.padding
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

@Composable
fun renderEyebrow(state: EyebrowState) {
    // Taps reach state.onClick only while cardEnabled is true, since the Card's enabled flag gates
    // its click.
    Card(
        onClick = state.onClick,
        enabled = state.cardEnabled,
        shape = DqShapes.eyebrow,
        colors = CardDefaults.cardColors(containerColor = LocalDqColors.current.background),
        elevation = CardDefaults.cardElevation()
    ) {
        Text(text = state.headline)
    }
}

@Composable
fun renderSection(section: CategoriesState, modifier: ToolbarState) {
    TrackScreenView(section.screenName)
    // Filling the screen and padding by the status-bar inset keeps the toolbar below the system
    // bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Toolbar(modifier)
        ScrollableTabRow(
            selectedTabIndex = section.selectedTabIndex,
            containerColor = LocalDqColors.current.background,
            indicator = { tabPositions ->
                with(TabRowDefaults) {
                    // The indicator is placed at the selected tab's measured position, so
                    // selectedTabIndex must be a valid index into tabs; here and below, an empty
                    // tab list or an out-of-range index throws.
                    SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[section.selectedTabIndex]))
                }
            },
            divider = {},
            tabs = {
                section.tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = index == section.selectedTabIndex,
                        onClick = { section.onTabSelected(index) },
                        text = { Text(text = tab.title) }
                    )
                }
            }
        )
        val selectedTab = section.tabs[section.selectedTabIndex]
        // weight(1f) gives this column all the height left under the toolbar and tabs, drawn over
        // the selected tab's own background image and colour.
        Column(
            modifier = Modifier
                .weight(1f)
                .categoryBackground(selectedTab.backgroundImage, backgroundColor = selectedTab.backgroundColor)
        ) {
            // The eyebrow sits outside the scrolling column, so it stays fixed while the items
            // scroll; a null eyebrow leaves just the spacer.
            section.eyebrow?.let { renderEyebrow(it) }
            VerticalSpacer(Spacing.Medium)
            // Only the item list scrolls, and its scroll position is remembered across
            // recompositions.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                for (item in section.tabs[section.selectedTabIndex].items) {
                    renderCard(item, section.onItemClick)
                }
            }
        }
    }
}

@Composable
fun renderCard(content: CategoryItemState, onClick: (CategoryItemState) -> Unit) {
    // Modifier order matters: padding comes first as an outer margin, the shadow and background
    // are drawn inside it, and clickable comes last so the touch area and bounded ripple cover
    // just the 100dp card, not the margin.
    Row(
        modifier = Modifier
            .padding(Spacing.Medium, Spacing.Small)
            .shadow(
                elevation = 4.dp,
                shape = DqShapes.card,
                ambientColor = content.shadowColor,
                spotColor = content.shadowColor
            )
            .background(LocalDqColors.current.cardBackground, DqShapes.card)
            .fillMaxWidth()
            .height(100.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = LocalDqColors.current.ripple),
                onClickLabel = content.clickLabel,
                role = Role.Button,
                onClick = { onClick(content) }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is decorative (null contentDescription), shows a spinner while loading and
        // nothing on error. Its two paddings add up, so the end gap is Spacing.Small twice while
        // the start gets Spacing.Small once.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(content.imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(end = Spacing.Small)
                .padding(Spacing.Small, Spacing.Medium),
            loading = { CircularProgressIndicator() },
            error = {},
            contentScale = ContentScale.Fit
        )
        Text(
            text = content.name.uppercase(),
            modifier = Modifier.padding(bottom = Spacing.XSmall),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalDqTypography.current.cardTitle
        )
    }
}

fun AppNavigator.showMessage(message: String) {
    // Without a current route the navigator starts over instead of pushing a destination.
    if (currentRoute() == null) {
        navigateToStart()
        return
    }
    navigate(MessageDestination(message), null)
}

/**
 * Same guard as showMessage: with no current route the notice is dropped and navigation restarts;
 * otherwise only the destination type differs.
 */
fun AppNavigator.showNotice(message: String) {
    if (currentRoute() == null) {
        navigateToStart()
        return
    }
    navigate(NoticeDestination(message), null)
}
